/*
 * Holds a Terrain and the count of personnages that escaped, and advances play one randomly chosen
 * Mobile at a time. The console main prints the map after each move.
 */
import Mecanique.CaseTraversable;
import Mecanique.Entite;
import Mecanique.Mobile;
import Mecanique.Terrain;

import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

public class Jeu {

    Terrain terrain;
    int sortis;


    public Jeu( String f ) {
        terrain = new Terrain(f);
        sortis = 0;
    }

    public Jeu() {
        this("");
    }

    public void tour() {
        ArrayList<CaseTraversable> cases = terrain.traversables();
        Random rnd = new Random();

        CaseTraversable c;
        Entite e;
        // Draws random traversable cells until one holds a Mobile, so each occupied cell is
        // equally likely. The loop ends only once such a cell is drawn, and an empty list makes
        // nextInt throw.
        do {
            int i = rnd.nextInt(cases.size());
            c = cases.get(i);
            e = c.getContenu();
        } while ( ! (e instanceof Mobile) );

        Mobile m = (Mobile) e;
        // action returns true only when a Personnage leaves through a Sortie.
        if (m.action(c,terrain.cible(c,m.getDir()))) {
            sortis++;
        }
    }

    public boolean partieFinie() {
        return terrain.joueurAbsent();
    }

    public static void main(String[] args) {
        Jeu j = new Jeu("map");
        j.terrain.print();

        Scanner sc = new Scanner (System.in);
        // Each input line, even an empty one, runs one tour; the loop ends when standard input
        // closes.
        while ( sc.hasNextLine() && sc.nextLine() != null ) {
            j.tour();
            j.terrain.print();
        }
    }
}
