/*
 * Evaluates an expression string with a new JavaScript engine on each call. It returns the
 * result's text, or null when evaluation throws or yields null. The second form first turns every
 * comma into a dot when sep is ',', so "1,5+2" is evaluated as "1.5+2".
 */
package fme;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

class Util {
	  public static String eval(String expr)
	  {
    ScriptEngineManager manager = new ScriptEngineManager();
    ScriptEngine engine = manager.getEngineByName("js");
    Object result = null;
    try {
      result = engine.eval(expr);
    } catch (Exception e) {
      return null;
    }
    return result==null ? null : result.toString();
	  }
	  public static String eval(String expr, char sep)
	  {
		    ScriptEngineManager manager = new ScriptEngineManager();
		    ScriptEngine engine = manager.getEngineByName("js");
		    Object result = null;
	        if(sep==',') expr = expr.replace(',','.');
		    try {
		      result = engine.eval(expr);
		    } catch (Exception e) {
		      return null;
		    }
		    return result==null ? null : result.toString();
		  }
}
