package fme;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Trabalho de impressao: junta, por ordem, as folhas das paginas registadas (CHPrint.start) e
 * imprime-as num PrinterJob, depois do dialogo de impressao.
 */
class CHPrinter {
	PrinterJob job;
	Vector<CHPrint> paginas = new Vector<CHPrint>();

	CHPrinter() {
		job = PrinterJob.getPrinterJob();
	}

	void add(CHPrint p) {
		paginas.add(p);
	}

	/** formato das folhas: o papel por omissao com margens de 1 cm */
	PageFormat formato(int orientacao) {
		PageFormat pf = job.defaultPage();
		Paper papel = pf.getPaper();
		double m = 28;
		papel.setImageableArea(m, m, papel.getWidth() - 2 * m, papel.getHeight() - 2 * m);
		pf.setPaper(papel);
		pf.setOrientation(orientacao);
		return pf;
	}

	Book getLivro() {
		Book livro = new Book();
		for (CHPrint p : paginas) {
			final Pagina_Base pg = (Pagina_Base) p.page;
			final int inicio = livro.getNumberOfPages();
			if (p.getNumFolhas() > 0)
				livro.append((g, pf, i) -> pg.print(g, pf, i - inicio), formato(p.orientacao), p.getNumFolhas());
		}
		return livro;
	}

	/** mostra o dialogo de impressao e imprime todas as folhas */
	boolean imprimir() {
		Book livro = getLivro();
		if (livro.getNumberOfPages() == 0)
			return false;
		job.setJobName(fmeFrame.title == null ? "fme" : fmeFrame.title);
		job.setPageable(livro);
		if (!job.printDialog())
			return false;
		try {
			job.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(null, "Erro na impressão: " + e.getMessage(), "Imprimir",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
}
