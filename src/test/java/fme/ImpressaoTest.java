package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

/**
 * Impressao de uma pagina: print_page parte a pagina em folhas e print desenha cada folha
 * numa imagem, com conteudo, ate NO_SUCH_PAGE.
 */
class ImpressaoTest {

	@Test
	void imprimePagina() throws Exception {
		Arranque.iniciar();
		Arranque.noEDT(() -> {
			CBData.Clear();
			// uma pagina que nao esta no ecra: tem de ser disposta para a impressao
			JInternalFrame pg = null;
			for (int i = 0; i < fmeFrame.Paginas.size(); i++)
				if (fmeFrame.Paginas.getPage(i) instanceof Frame_IdProm_2)
					pg = fmeFrame.Paginas.getPage(i);
			assertNotNull(pg);
			CHPrinter hp = new CHPrinter();
			((Pagina_Base) pg).print_page(hp);
			assertEquals(1, hp.paginas.size());

			PageFormat pf = hp.formato(PageFormat.PORTRAIT);
			int w = (int) pf.getWidth(), h = (int) pf.getHeight();
			int n = 0;
			while (true) {
				BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, w, h);
				int r = ((Pagina_Base) pg).print(g, pf, n);
				g.dispose();
				if (r == Printable.NO_SUCH_PAGE)
					break;
				assertEquals(Printable.PAGE_EXISTS, r);
				// conteudo da pagina entre o cabecalho e os rodapes
				int y0 = (int) pf.getImageableY() + 40, y1 = (int) (pf.getImageableY() + pf.getImageableHeight()) - 40;
				int tinta = 0;
				for (int y = y0; y < y1; y++)
					for (int x = 0; x < w; x++)
						if (img.getRGB(x, y) != Color.white.getRGB())
							tinta++;
				assertTrue(tinta > 500, "folha " + n + " sem conteudo");
				n++;
				assertTrue(n < 50);
			}
			assertTrue(n > 0);
			assertEquals(n, hp.getLivro().getNumberOfPages());
		});
	}
}
