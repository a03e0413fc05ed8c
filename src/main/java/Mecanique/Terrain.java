/*
 * Loads a map from a text file into a grid of Case and records the single Joueur. The file gives
 * the height and width, then the player's resistance, then one line per row, read character by
 * character. The grid is assigned only here. Neighbours are found by row and column, and full
 * scans serve Jeu's move picking, the end-of-game test and printing.
 */
package Mecanique;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class Terrain {

    private int hauteur, largeur;
    private Case[][] carte;
    private Joueur joueur;


    public Joueur getJoueur() {
        return joueur;
    }


    public Terrain( String file ) {
        try ( Scanner sc = new Scanner (new FileInputStream(file)) ) {

            hauteur = sc.nextInt();
            largeur = sc.nextInt();

            // Skips the rest of the size line; the matching skip after the resistance makes the
            // loop start on map row 0.
            sc.nextLine();

            int resistanceJoueur = sc.nextInt();

            sc.nextLine();

            carte = new Case[hauteur][largeur];
            Case cc;


            for (int l = 0 ; l < hauteur ; l++) {
                // Each line needs at least largeur characters or charAt throws; extra characters
                // are ignored.
                String line = sc.nextLine();

                for (int c = 0; c < largeur; c++) {
                    Character ch = line.charAt(c);
                    // Mobiles and obstacles go inside a new CaseLibre, and Direction.ofChar turns
                    // a heading character into the mobile's direction.
                    switch( ch ) {
                        case ' ':
                            cc = new CaseLibre(l,c);
                            break;
                        case '#':
                            cc = new CaseIntraversable(l,c);
                            break;
                        case '<': case 'v': case '>': case '^':
                            cc = new CaseLibre(l,c, new Personnage(Direction.ofChar(ch)));
                            break;
                        case '@':
                            cc = new CaseLibre(l,c, new Obstacle());
                            break;
                        case 'm': case 'w': case '«': case '»':
                            cc = new CaseLibre(l,c, new Monstre(Direction.ofChar(ch)));
                            break;
                        case 'H':
                            if (joueur != null) {
                                throw new IllegalArgumentException("carte avec deux joueurs");
                            }
                            // The player records its cell and is entered into it, so Joueur.bouge
                            // can vacate it later.
                            cc = new CaseLibre(l,c);
                            joueur = new Joueur(cc,resistanceJoueur);
                            cc.entre(joueur);
                            break;
                        case 'o':
                            cc = new Sortie(l,c);
                            break;
                        default:
                            // An unknown character leaves a null cell; the scans skip it through
                            // instanceof, but print shows "null".
                            cc = null;
                    }
                    carte[l][c] = cc;
                }
            }
        }
        catch (IOException e) {
            // A missing or unreadable file ends the program with status 1.
            e.printStackTrace();
            System.exit(1);
        }
    }

    public int getHauteur() {
        return hauteur;
    }

    public int getLargeur() {
        return largeur;
    }

    public Case getCase ( int l, int c ) {
        return carte[l][c];
    }

    /**
     * There is no bounds check, so the cell needs a neighbour that way; for example, nord from row
     * 0 indexes row -1 and throws.
     */
    public Case cible ( Case c, Direction d ) {
        switch (d) {
            case nord:
                return getCase(c.lig-1, c.col);
            case sud:
                return getCase(c.lig+1, c.col);
            case est:
                return getCase(c.lig, c.col+1);
            case ouest:
                return getCase(c.lig, c.col-1);
        }
        return null;
    }

    /**
     * Rebuilt on each call in row-major order.
     */
    public ArrayList<CaseTraversable> traversables() {
        ArrayList<CaseTraversable> arr = new ArrayList<CaseTraversable>();
        for ( Case[] ligne : carte) {
            for ( Case c : ligne) {
                if (c instanceof CaseTraversable) {
                    arr.add((CaseTraversable)c);
                }
            }
        }
        return arr;
    }

    public int comptePersonnages() {
        int n=0;
        for ( Case[] ligne : carte) {
            for (Case c : ligne) {
                if (c instanceof CaseTraversable  && ((CaseTraversable) c).getContenu() instanceof Personnage) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Scans the grid instead of trusting the stored reference, so a player removed by emptying its
     * Sortie counts as gone.
     */
    public boolean joueurAbsent() {
        for ( Case[] ligne : carte) {
            for (Case c : ligne) {
                if (c instanceof CaseTraversable && ((CaseTraversable) c).getContenu() instanceof Joueur) {
                    return false;
                }
            }
        }
        return true;
    }

    public void print(  ) {
        for ( Case[] ligne : carte) {
            for (Case c : ligne) {
                System.out.print(c);
            }
            System.out.println();
        }
        System.out.println();
    }
}
