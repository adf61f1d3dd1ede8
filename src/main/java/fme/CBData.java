/*
 * Holds the whole form's data as static records and tables, and drives their lifecycle around
 * reading and writing a candidature file. The constructor creates every record and table and the
 * XMLParser. Each file read is framed by before_open, then the parser's calls to xmlValue, then
 * after_open, which shifts years, repaints tables, runs the after_open hooks and clears the dirty
 * flag. extract, after_open and garbage_stop_editing walk this class's declared static fields by
 * reflection, so a record or table takes part only when it is held in one of these fields or in a
 * Vector field of such a table.
 */
package fme;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

import netscape.javascript.JSObject;

class CBData extends XMLDataHandler {
    
    /**
     * Written to the Header by xmlPrint; compara_vs compares it with vs_old.
     */
    static String vs = "16.1d de 2015-10-23";
    /**
     * Version read from the Header's vs tag of the last opened file; stays empty if the file has
     * none.
     */
    static String vs_old = "";
    static String config_old = "";
    static boolean config_ok = true;
    /**
     * Header values read by xmlValue; after_open turns an empty exportado or ficheiro back into
     * "0", and Clear resets exportado, T and ficheiro.
     */
    static String exportado = "0";
    static String T = "";
    static String ficheiro = "0";
    /**
     * Identification read from the Header; before_open empties these so compara_id sees only what
     * the current file holds.
     */
    static String tipo = "";
    static String proj_id = "";
    static String alt_n = "";
    /**
     * When non-empty after a read, after_open shifts year data from this year to the current
     * ano_cand.
     */
    static String from_ano_cand = "";

    static boolean dirty = false;
    /**
     * True from before_open until after_open starts.
     */
    static boolean reading_xml = false;
    /**
     * True only while Clear is clearing the pages and tables.
     */
    static boolean clearing_all = false;
    static boolean corrompido = false;
    static XMLParser xml_parser;

    public static CBRegisto_Login Login;
    public static CBRegisto_Params Params;
   
    public static CBTabela_Historico Historico;
    public static CBTabela_MercadosParam MercadosParam;
    public static CBTabela_DespFinParams DespFinParam;
    
    public static CBRegisto_Promotor Promotor;
    public static CBTabela_Assinaturas Assinaturas;
    
    public static CBRegisto_Contacto Contacto;
    public static CBRegisto_ContactoAlternativo ContactoAlternativo;

    public static CBRegisto_PromHist PromHist;
    public static CBTabela_ResLiq ResLiq;
    public static CBRegisto_SitLiq SitLiq;
    public static CBRegisto_IVA IVA;
    
    public static CBTabela_ActivSector ActivSector;
    public static CBTabela_ProdReg_DOP ProdReg_DOP;
    public static CBTabela_ProdReg_IGP ProdReg_IGP;
    public static CBTabela_Marcas Marcas;
 
    public static CBTabela_EquipaMktg EquipaMktg;
    public static CBTabela_RHDiretos RHDiretos;
    public static CBRegisto_RHTotal RHTotal;

    public static CBTabela_Promocao Promocao;
    public static CBTabela_ApoiosFin ApoiosFin;
    public static CBTabela_ApoiosCurso ApoiosCurso;
    public static CBTabela_TipoAccoes TipoAccoes;
    public static CBTabela_Premios Premios;

    public static CBTabela_MercadosFixed MercadosFixed;
    public static CBTabela_Mercados Mercados;

    public static CBTabela_Comercializacao Comercializacao;
    public static CBTabela_Circuitos Circuitos;
    public static CBTabela_Portfolio Portfolio;
    public static CBRegisto_TxtComercial TxtComercial;
    
    public static CBTabela_OutrosBenef ListaOutrosBenef;
    
    public static CBTabela_Indicadores Indicadores;
    
    public static CBRegisto_Projecto Projecto;
    public static CBRegisto_TextoMercados TextoMercados;
    public static CBTabela_Resultados Resultados;
    public static CBRegisto_Metodo Metodo;
    
    public static CBRegisto_Execucao Execucao;
    
    public static CBRegisto_DistribFinanc DistribFinanc;
        
    public static CBTabela_DespFin DespFin;
    public static CBTabela_Accoes ListaAccoes;
    
    public static CBRegisto_Decl Decl;
    public static CBRegisto_Docs1 Docs1;

    public static CBTabela_Disable Disable;

    public static void setDirty() {
        setDirty(true);
    }
    
    public static void resetDirty() {
        setDirty(false);
    }
    
    /**
     * Does nothing when the flag already has this value, so the page is notified only on changes.
     * In an applet, getWindow is looked up and invoked by reflection and the page's set_dirty
     * function gets "true" or "false"; any failure there is swallowed, leaving only the local flag
     * changed.
     */
    public static void setDirty(boolean value) {
        if (dirty == value) return;
        dirty = value;
        if (fmeMain.frame.window instanceof JApplet) {
            try {
                JSObject win=(JSObject) JSObject.class.getMethod("getWindow", java.applet.Applet.class).invoke(null, fmeMain.frame.window);
                win.call("set_dirty", new String[] { Boolean.toString(value) });
            } catch (Exception ex) {
                // Unable to set dirty.
            }
        }
    }

    /**
     * Asks the hosting page to run its reload function; outside an applet, or if the call fails,
     * nothing happens.
     */
    public static void reloadBrowser() {
        if (fmeMain.frame.window instanceof JApplet) {
            try {
                JSObject win=(JSObject) JSObject.class.getMethod("getWindow", java.applet.Applet.class).invoke(null, fmeMain.frame.window);
                win.call("reload", new String[] {} );
            } catch (Exception ex) {
                // Unable to reload.
            }
        }
    }

    /**
     * Each construction replaces every static record and table, so earlier references to them no
     * longer reach the live data.
     */
    public CBData() {
        tag="fme";
         
        Login = new CBRegisto_Login();  
        Params = new CBRegisto_Params();
           
        Historico = new CBTabela_Historico();
        MercadosParam = new CBTabela_MercadosParam();
        DespFinParam = new CBTabela_DespFinParams();

        Promotor = new CBRegisto_Promotor();
        Assinaturas = new CBTabela_Assinaturas();
        
        Contacto = new CBRegisto_Contacto();
        ContactoAlternativo = new CBRegisto_ContactoAlternativo();
        
        PromHist = new CBRegisto_PromHist();
        ResLiq = new CBTabela_ResLiq();
        SitLiq = new CBRegisto_SitLiq();
        IVA = new CBRegisto_IVA();
        
        ActivSector = new CBTabela_ActivSector();
        ProdReg_DOP = new CBTabela_ProdReg_DOP();
        ProdReg_IGP = new CBTabela_ProdReg_IGP();
        Marcas = new CBTabela_Marcas();
         
        EquipaMktg = new CBTabela_EquipaMktg();
        RHDiretos = new CBTabela_RHDiretos();
        RHTotal = new CBRegisto_RHTotal();
        
        Promocao = new CBTabela_Promocao();
        ApoiosFin = new CBTabela_ApoiosFin();
        ApoiosCurso = new CBTabela_ApoiosCurso();
        TipoAccoes = new CBTabela_TipoAccoes();
        Premios = new CBTabela_Premios();
                                  
        Comercializacao = new CBTabela_Comercializacao();
        Circuitos = new CBTabela_Circuitos();
        Portfolio = new CBTabela_Portfolio();
        TxtComercial = new CBRegisto_TxtComercial();
        
        ListaOutrosBenef = new CBTabela_OutrosBenef();    

        Indicadores = new CBTabela_Indicadores();
        Projecto = new CBRegisto_Projecto();        
        TextoMercados = new CBRegisto_TextoMercados(); 
        Resultados = new CBTabela_Resultados();
        Metodo = new CBRegisto_Metodo();
         
        MercadosFixed = new CBTabela_MercadosFixed();
        Mercados = new CBTabela_Mercados();
        // MercadosFixed is created on the line above, so the link never points to null.
        Mercados.fixed_buddy = MercadosFixed;

        Execucao = new CBRegisto_Execucao();

        DistribFinanc = new CBRegisto_DistribFinanc();
       
        ListaAccoes = new CBTabela_Accoes();
        DespFin = new CBTabela_DespFin();
         
        Decl = new CBRegisto_Decl();
        Docs1 = new CBRegisto_Docs1();

        Disable = new CBTabela_Disable();
       
        // Built after all tables and records exist, and also kept in the static xml_parser.
        xml_dh = new XMLParser(this);
        xml_parser = xml_dh;
        
        // Params.init runs only if Params was left started by its constructor.
        if (Params.started) Params.init();
    }

    // Copia o data para os Registos/Tabelas individuais
    
    static void extract() {
        // Any reflection failure prints the stack trace and ends the walk, leaving later fields
        // unextracted.
        try {
            Field[] fld=CBData.class.getDeclaredFields();
            // Every field declared in this class is static, so get(null) reads it.
            for (int i=0;i<fld.length;++i) {
                if (fld[i].get(null) instanceof CBRegisto) {
                    CBRegisto cbr=(CBRegisto) fld[i].get(null);
                    if (cbr.started) cbr.extract();
                } else if (fld[i].get(null) instanceof CBTabela) {
                    CBTabela cbt = (CBTabela) fld[i].get(null);
                    // One level down, only CBRegisto elements of the table's Vector fields are
                    // extracted, and only started ones.
                    Field[] gdf=cbt.getClass().getDeclaredFields();
                    for (int j=0;j<gdf.length;++j) {
                        Object unknown=gdf[j].get(cbt);
                        if (unknown instanceof Vector<?>) {
                            Vector<?> v = (Vector<?>) unknown;
                            for (int k=0;k<v.size();++k) { 
                                if (v.get(k) instanceof CBRegisto) {
                                    CBRegisto cbtr=(CBRegisto) v.get(k);
                                    if (cbtr.started) cbtr.extract();
                                }
                            }
                        }
                    }
                } 
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // C H A N G E   W O R K S P A C E ===========================
    // Limpa tudo
    static void Clear() {
        exportado = "0";
        T = "";
        ficheiro = "0";
        fmeFrame.contexto = "menu";
        // Edits in progress are cancelled before any page is cleared.
        garbage_stop_editing();
        // Stays true through every page's clear_page and CTabelas.clear, and drops only after
        // resetDirty.
        clearing_all = true;
        for (int i = 0; i < fmeFrame.Paginas.size(); ++i) {
            Pagina_Base p = (Pagina_Base) fmeFrame.Paginas.getPage(i);
            p.clear_page();
        }
        CTabelas.clear();         
        resetDirty();
        clearing_all = false;
        // Mercados and the Docs1 combos are refreshed only after the flag drops.
        CTabelas.Mercados.refresh();
        if (Docs1.started) Docs1.update_combos();
    }
    
    // Antes de ler o XML: limpa a identificação lida
    
    static void before_open() {
        // Identification fields are emptied so values from an earlier file cannot survive when the
        // new one lacks those tags.
        reading_xml = true;
        from_ano_cand = "";
        alt_n = "";
        proj_id = "";
        tipo = "";
     }
    
    // Depois de ler o XML: acerta anos, refresca tabelas ...
    
    static void after_open() {
        reading_xml = false;
        // compara_vs only warns; reading continues whatever the versions.
        compara_vs();
        // An empty tag value becomes "0", the same default Clear uses.
        if (exportado.equals("")) exportado = "0";
        if (ficheiro.equals("")) ficheiro = "0";
        // For example from 2014 with ano_cand 2015 gives a difference of -1, so desloca_anos moves
        // year 2 into 3 and year 1 into 2 and empties year 1.
        if (!from_ano_cand.equals("")) {
            desloca_anos(from_ano_cand,Params.getByName("ano_cand").v);
        }
        // Revalidates and repaints the component of each top-level table and of each CBTabela
        // found in its Vector fields; tables without a handler are skipped.
        try {
            Field[] fld=CBData.class.getDeclaredFields();
            for (int i=0;i<fld.length;++i) {
                if (fld[i].get(null) instanceof CBTabela) {
                    CBTabela cbt = (CBTabela) fld[i].get(null);
                    if (cbt.handler!=null) {
                        cbt.handler.j.revalidate();
                        cbt.handler.j.repaint();
                    }
                    Field[] gdf=cbt.getClass().getDeclaredFields();
                    for (int j=0;j<gdf.length;++j) {
                        Object unknown=gdf[j].get(cbt);
                        if (unknown instanceof Vector<?>) {
                            Vector<?> v = (Vector<?>) unknown;
                            for (int k=0;k<v.size();++k) { 
                                if (v.get(k) instanceof CBTabela) {
                                    CBTabela cbtt = (CBTabela) v.get(k);
                                    if (cbtt.handler!=null) {
                                        cbtt.handler.j.revalidate();
                                        cbtt.handler.j.repaint();
                                    }
                                }
                            }
                        }
                    }
                } 
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Desabilita os disabled
        if (Disable.started) Disable.after_open();
        Params.after_open();
        Promotor.after_open();
        PromHist.after_open();
        // Lista_Promotor and Lista_PromHist are indexed together, so both need the same number of
        // entries.
        if (ListaOutrosBenef.started) {
            for (int j=0;j<ListaOutrosBenef.Lista_Promotor.size();++j) {
                ListaOutrosBenef.Lista_Promotor.elementAt(j).after_open();
                ListaOutrosBenef.Lista_PromHist.elementAt(j).after_open();
            }
        }  
        // Cleared last, so the changes made by the read and by the hooks above leave the form
        // marked unmodified.
        resetDirty();
    }
    
    // Importa Anos adaptando-se ao ano_cand da candidatura a importar
    
    static void desloca_anos(String from,String to) {
        // Both years must be exactly four digits; otherwise nothing, not even SitLiq, is touched.
        if (!from.matches("\\d{4}") || !to.matches("\\d{4}")) return;
        // Each op "t~s" copies slot s into slot t, with "n" meaning empty; this default, used for
        // differences beyond two years, empties all three slots.
        String to_do="1~n;2~n;3~n";
        int diff = Integer.parseInt(from) - Integer.parseInt(to);
        if (diff == -2) to_do="3~1;2~n;1~n";
        if (diff == -1) to_do="3~2;2~1;1~n";
        if (diff ==  0) to_do="";  
        if (diff ==  1) to_do="1~2;2~3;3~n";
        if (diff ==  2) to_do="1~3;2~n;3~n";
        // SitLiq is cleared for any valid pair of years, even equal ones.
        SitLiq.Clear();
        desloca_linhas(ResLiq,0,"res_liq",to_do);
        desloca_linhas(ResLiq,0,"cod_ies",to_do);
        desloca_colunas(Promocao,"valor_p",to_do);
        desloca_colunas(ApoiosFin,"valor_p",to_do);
        desloca_colunas(Mercados,"valor_p",to_do);
        desloca_colunas(Mercados,"vol_p",to_do);
        // For each other beneficiary, ResLiq and SitLiq are cleared rather than shifted, while
        // promotion, support and market columns are shifted like the main ones.
        for (int i=0;i<ListaOutrosBenef.dados.size();++i) {
            ListaOutrosBenef.Lista_ResLiq.get(i).Clear();
            ListaOutrosBenef.Lista_SitLiq.get(i).Clear();
            desloca_colunas(ListaOutrosBenef.Lista_Promocao.get(i),"valor_p",to_do);
            desloca_colunas(ListaOutrosBenef.Lista_ApoiosFin.get(i),"valor_p",to_do);
            desloca_colunas(ListaOutrosBenef.Lista_Mercados.get(i),"valor_p",to_do);
            desloca_colunas(ListaOutrosBenef.Lista_Mercados.get(i),"vol_p",to_do);
        }
    }
    
    static void desloca_colunas(CBTabela tab,String tag,String to_do) {     
        // Ops run in order, so in "3~2;2~1;1~n" column 3 receives column 2 before column 2 is
        // overwritten by column 1. With tag valor_p, "3~2" writes each row's valor_p2 into
        // valor_p3 through updateValue.
        for (String op:to_do.split(";")) {
            // An empty to_do, as for equal years, splits into a single empty op, which is skipped.
            if (op.equals("")) continue;
            String ts[] = op.split("~");
            int s = ts[1].equals("n")?-1:tab.getColIndex(tag+ts[1]); 
            int t = tab.getColIndex(tag+ts[0]);
            for (int row=0;row<tab.dados.size();++row) {
                String v = s==-1?"":tab.dados.get(row)[s];
                tab.updateValue(t,row,v);
            }
        }
    }
    
    static void desloca_linhas(CBTabela tab,int base,String tag,String to_do) {     
        // Same order rule as desloca_colunas, but on the single column c, with the years on rows
        // base to base+2.
        for (String op:to_do.split(";")) {
            if (op.equals("")) continue;
            String ts[] = op.split("~");
            // Here slots are rows, the last year last. With base 0, slot 3 is row 0 and slot 1 is row 2.
            int s = ts[1].equals("n")?-1:base+3-Integer.parseInt(ts[1]); 
            int t = base+3-Integer.parseInt(ts[0]);
            int c = tab.getColIndex(tag);
            // With base 0, op "3~2" gives s 1 and t 0, so row 0 takes row 1's value.
            String v = s==-1?"":tab.dados.get(s)[c];
            tab.updateValue(c,t,v);
          }
    }
    
    static void compara_vs() {
        // Compares as strings and warns only when the file's version sorts after this form's; an
        // empty vs_old never does.
        if (vs_old.compareTo(vs)>0) {
            String msg = "O ficheiro de candidatura que abriu \u00e9 de uma vers\u00e3o posterior (" + vs_old + ") \u00e0 do formul\u00e1rio (" + vs + ").\nPoder\u00e3o ocorrer alguns problemas!";
            JOptionPane.showMessageDialog(null,msg,"Aviso",JOptionPane.WARNING_MESSAGE);
        }
    }

    // compara tipo,proj_id e alt_n com fmeMain.frame
    
    static void compara_id() {
        // Any mismatch among the three fields shows the error and disables the window; the data
        // already read stays loaded.
        if (!tipo.equals(fmeMain.frame.tipo) || !proj_id.equals(fmeMain.frame.proj_id) || !alt_n.equals(fmeMain.frame.alt_n)) {
            JOptionPane.showMessageDialog(null,"O ficheiro lido n\u00e3o corresponde ao login.","Erro",JOptionPane.ERROR_MESSAGE);
            fmeFrame.disable(fmeMain.frame.window);
        }
    }
    
    // Devolve o cabeçalho XML
    
    @Override
    public String xmlPrint() {

        // Builds the Header element by string concatenation; the identification tags are added
        // only when the window is not a CandFrame.
        String xml = "\n<Header>\n";
        xml += "<fme-config>" + fmeMain.Config + "</fme-config>\n";
        xml += "<aviso>" + CParseConfig.hconfig.get("aviso") + "</aviso>\n";
        xml += "<extensao>" + CParseConfig.hconfig.get("extensao") + "</extensao>\n";
        xml += "<vs>" + vs + "</vs>\n";
        xml += "<exportado>" + exportado + "</exportado>\n";
        xml += "<T>" + T + "</T>\n";
        if (!(fmeMain.frame.window instanceof CandFrame)) {
            xml += "<tipo>" + fmeMain.frame.tipo + "</tipo>\n";
            xml += "<proj_id>" + fmeMain.frame.proj_id + "</proj_id>\n";
            xml += "<alt_n>" + fmeMain.frame.alt_n + "</alt_n>\n";
        }
         xml += "</Header>\n";
        return xml;
    }

    // Lê do XML os valores do cabeçalho
    
    @Override
    public void xmlValue(String path, String tag, String v) {
        // Tags outside a path ending in /Header are ignored. vs and fme-config go to vs_old and
        // config_old, so this form's own values are kept.
        if (!path.endsWith("/Header")) return;
        if (tag.equals("exportado")) exportado = v;
        if (tag.equals("T")) T = v;
        if (tag.equals("ficheiro")) ficheiro = v;
        if (tag.equals("vs")) vs_old = v;
        if (tag.equals("fme-config")) config_old = v;
        if (tag.equals("tipo")) tipo = v;
        if (tag.equals("proj_id")) proj_id = v;
        if (tag.equals("alt_n")) alt_n = v;
    }

    /* S T O P   E D I T I N G  
     *
     * Cancela toda a edição em curso nos campos e tabelas. */

    static void garbage_stop_editing() {
        // The field editor is cancelled first, then every table handler, including tables nested
        // in Vector fields of a top-level table.
        if (CHCampo_InputVerifier.editing!=null) CHCampo_InputVerifier.editing.cancel_editing();
        try {
            Field[] fld = CBData.class.getDeclaredFields();
            for (int i = 0; i < fld.length; ++i) {
                if (fld[i].get(null) instanceof CBTabela) {
                    CBTabela cbt = (CBTabela) fld[i].get(null);
                    if (cbt.handler!=null) cbt.handler.garbage_stop_editing();
                    Field[] gdf = cbt.getClass().getDeclaredFields();
                    for (int j = 0; j < gdf.length; ++j) {
                        Object unknown = gdf[j].get(cbt);
                        if (unknown instanceof Vector<?>) {
                            Vector<?> v = (Vector<?>) unknown;
                            for (int k = 0; k < v.size(); ++k) {
                                if (v.get(k) instanceof CBTabela) {
                                    CBTabela cbtt = (CBTabela) v.get(k);
                                    if (cbtt.handler!=null)  cbtt.handler.garbage_stop_editing();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
     }
    
    // DEVOLVE NOME PAGINA
    
    static String getPagina(String tag,String tag_n,CBTabela cbt,int tab_index) {
        // Index 0 gives tag alone; otherwise tag_n "x", a table of class fme.CBTabela_Marcas and
        // index 2 give "x;fme.CBTabela_Marcas:2".
        return tab_index==0 ? tag:tag_n + ";" + cbt.getClass().getName() + ":" + tab_index;
    }

}
