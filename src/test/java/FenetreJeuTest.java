/*
 * Drives FenetreJeu with synthetic key events and checks the board and the end screen through Jeu,
 * reusing JeuTest's board builder and cell reader. Each test builds a window around a Terrain and
 * disposes of its enclosing window in finally, so that no frame outlives the test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: CI runs it under xvfb-run.
 */
public class FenetreJeuTest {

    static void touche( FenetreJeu f, int code ) {
        // Calls keyPressed directly, without the event queue, so the move is done before the next
        // assertion runs.
        f.keyPressed(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void lesFlechesDeplacentLeJoueurEtEspaceLeFaitSortir() throws Exception {
        Jeu j = JeuTest.jeu(3, "#####", "#H o#", "#####");
        FenetreJeu f = new FenetreJeu(j.terrain);
        try {
            // Up leads into the wall at (0,1), so the joueur stays at (1,1).
            touche(f, KeyEvent.VK_UP);
            assertEquals(" H ", JeuTest.contenu(j,1,1));
            touche(f, KeyEvent.VK_RIGHT);
            assertEquals("   ", JeuTest.contenu(j,1,1));
            assertEquals(" H ", JeuTest.contenu(j,1,2));
            // Space on a free cell does nothing; once the joueur has moved onto the exit at column
            // 3, it ends the game.
            touche(f, KeyEvent.VK_SPACE);
            assertFalse(j.partieFinie());
            touche(f, KeyEvent.VK_RIGHT);
            assertEquals("(H)", JeuTest.contenu(j,1,3));
            touche(f, KeyEvent.VK_SPACE);
            assertTrue(j.partieFinie());
        }
        finally {
            SwingUtilities.getWindowAncestor(f).dispose();
        }
    }

    @Test
    public void lEcranFinalRemplaceLePlateauParLeScore() throws Exception {
        FenetreJeu f = new FenetreJeu(JeuTest.jeu(3, "###", "#H#", "###").terrain);
        JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(f);
        try {
            f.ecranFinal(2);
            Container contenu = frame.getContentPane();
            assertEquals(1, contenu.getComponentCount());
            assertEquals("Score 2", ((JLabel) contenu.getComponent(0)).getText());
        }
        finally {
            frame.dispose();
        }
    }
}
