/*
 * Builds small boards in temporary files and plays them through Jeu and Terrain, reading each
 * cell's three-character text to follow personnages, monstres, obstacles and exits. FenetreJeuTest
 * also uses the helpers jeu, sortie and contenu. sortie swaps System.out and the console test
 * swaps System.in, and each is restored in finally so that later tests see the real streams.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mecanique.CaseTraversable;
import Mecanique.Direction;
import Mecanique.Monstre;
import Mecanique.Personnage;
import Mecanique.Terrain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

public class JeuTest {

    /**
     * Writes a board of these rows, with the joueur's resistance r, to a temporary file and opens
     * it.
     */
    static Jeu jeu( int r, String... lignes ) throws Exception {
        Path f = Files.createTempFile("carte", "");
        f.toFile().deleteOnExit();
        // File format: height and width on the first line, resistance on the second, then the
        // rows, with the width taken from the first row only. For example, jeu(3, "###", "#H#",
        // "###") writes "3 3", then "3", then the three rows.
        Files.writeString(f, lignes.length+" "+lignes[0].length()+"\n"+r+"\n"+String.join("\n",lignes)+"\n");
        return new Jeu(f.toString());
    }

    static String sortie( Runnable r ) {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep characters such as « unchanged in the captured text.
        System.setOut(new PrintStream(b, true, StandardCharsets.UTF_8));
        try {
            r.run();
        }
        finally {
            System.setOut(out);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    static String contenu( Jeu j, int l, int c ) {
        return j.terrain.getCase(l,c).toString();
    }

    @Test
    public void laCarteLivreeSeLitEtSImprime() throws Exception {
        Terrain t = new Terrain("map");
        List<String> lignes = Files.readAllLines(Path.of("map"));
        assertEquals(lignes.get(0), t.getHauteur()+" "+t.getLargeur());
        assertNotNull(t.getJoueur());
        StringBuilder attendu = new StringBuilder();
        for (int l = 0 ; l < t.getHauteur() ; l++) {
            // Board row l is file line l+2, after the size line and the resistance line.
            String ligne = lignes.get(l+2);
            for (int c = 0 ; c < t.getLargeur() ; c++) {
                char ch = ligne.charAt(c);
                if (ch == '«') {
                    Monstre m = (Monstre) ((CaseTraversable) t.getCase(l,c)).getContenu();
                    assertEquals(Direction.ouest, m.getDir());
                }
                // Expected text per character: a wall gives ###, an exit gives ( ), an obstacle
                // gives @@@, and anything else sits between two spaces.
                attendu.append(ch == '#' ? "###" : ch == 'o' ? "( )" : ch == '@' ? "@@@" : " "+ch+" ");
            }
            attendu.append(System.lineSeparator());
        }
        // print ends the board with one extra blank line.
        attendu.append(System.lineSeparator());
        assertEquals(attendu.toString(), sortie(t::print));
    }

    @Test
    public void deuxJoueursSontRefuses() {
        assertThrows(IllegalArgumentException.class, () -> jeu(3, "#####", "#H H#", "#####"));
    }

    @Test
    public void unPersonnageSortParUneSortieEtEstCompte() throws Exception {
        Jeu j = jeu(3, "#####", "#>o #", "#####");
        j.tour();
        // The exit is at (1,2): the personnage first steps in and is drawn inside the parentheses,
        // then leaves on the next tour, which raises sortis.
        assertEquals("(>)", contenu(j,1,2));
        assertEquals(0, j.sortis);
        j.tour();
        assertEquals("( )", contenu(j,1,2));
        assertEquals(1, j.sortis);
    }

    @Test
    public void unPersonnageAvanceDansLaCaseLibreEtResteQuandIlEstMure() throws Exception {
        Jeu j = jeu(3, "####", "#> #", "####");
        j.tour();
        assertEquals("   ", contenu(j,1,1));
        assertEquals(" > ", contenu(j,1,2));

        j = jeu(3, "###", "#v#", "###");
        j.tour();
        assertInstanceOf(Personnage.class, ((CaseTraversable) j.terrain.getCase(1,1)).getContenu());
    }

    @Test
    public void unMonstreUseUnObstacle() throws Exception {
        Jeu j = jeu(3, "#####", "#»@ #", "#####");
        assertEquals("@@@", contenu(j,1,2));
        j.tour();
        // The obstacle loses one character of its drawing per hit, and its cell is freed after the
        // third hit, while the monstre stays at (1,1) throughout.
        assertEquals("@@ ", contenu(j,1,2));
        j.tour();
        assertEquals(" @ ", contenu(j,1,2));
        j.tour();
        assertEquals("   ", contenu(j,1,2));
        assertEquals(" » ", contenu(j,1,1));
    }

    @Test
    public void unMonstreElimineLeJoueurEtLaPartieFinit() throws Exception {
        Jeu j = jeu(2, "####", "#»H#", "####");
        // With resistance 2 the joueur survives the first hit and is removed by the second, which
        // ends the game.
        j.tour();
        assertFalse(j.partieFinie());
        j.tour();
        assertTrue(j.partieFinie());
        assertEquals("   ", contenu(j,1,2));
    }

    @Test
    public void laPartieEnConsoleSArreteALaFinDeSonEntree() {
        InputStream in = System.in;
        // Three empty lines, then end of stream; main must return instead of waiting for more
        // input.
        System.setIn(new ByteArrayInputStream("\n\n\n".getBytes()));
        String s;
        try {
            s = sortie(() -> Jeu.main(new String[0]));
        }
        finally {
            System.setIn(in);
        }
        // Each board ends with one blank line: the first board, then one per line read.
        assertEquals(4, s.lines().filter(String::isEmpty).count());
    }
}
