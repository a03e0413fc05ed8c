/*
 * Shows the dungeon grid in a Swing window and turns arrow keys into player moves. paintComponent
 * walks every row and column, drawing each cell's square, its occupant as a disc and, for mobiles,
 * a dot marking their heading. main drives a Jeu with a Swing Timer and repaints after each tour.
 * The timer's ticks and the key handler both run on the event dispatch thread, so they never
 * overlap. When the game ends, the panel is swapped for a score label.
 */
import Mecanique.Case;
import Mecanique.CaseIntraversable;
import Mecanique.CaseLibre;
import Mecanique.CaseTraversable;
import Mecanique.Direction;
import Mecanique.Entite;
import Mecanique.Joueur;
import Mecanique.Mobile;
import Mecanique.Monstre;
import Mecanique.Obstacle;
import Mecanique.Personnage;
import Mecanique.Sortie;
import Mecanique.Terrain;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class FenetreJeu extends JPanel implements KeyListener {

    private Terrain terrain;
    /**
     * Side of one cell in pixels; the panel size and every drawing coordinate are multiples of it,
     * so a map 10 rows high and 20 wide gives a 480 by 240 panel.
     */
    private int tailleCase = 24;
    private int hauteur;
    private int largeur;
    private JFrame frame;
    private Joueur joueur;

    public FenetreJeu ( Terrain t ) {
        hauteur = t.getHauteur();
        largeur = t.getLargeur();
        terrain = t;
        joueur = t.getJoueur();
        setBackground(Color.GRAY);
        setPreferredSize(new Dimension(largeur*tailleCase,hauteur*tailleCase));
        frame = new JFrame("Donjon");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(this);
        frame.pack();
        frame.setVisible(true);
        // Key events are taken from the frame itself; this panel only draws.
        frame.addKeyListener(this);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The bounds are the ones the Terrain was read with, so every getCase call stays inside
        // the grid.
        for (int l = 0 ; l < hauteur ; l++) {
            for (int c = 0 ; c < largeur ; c++) {
                paintCase(g,l,c);
            }
        }
    }

    /**
     * Any Case subclass other than these three yields null.
     */
    public static Color getColor(Case c) {
        if (c instanceof CaseIntraversable) {
            return Color.BLACK;
        }
        else if (c instanceof CaseLibre) {
            return Color.WHITE;
        }
        else if (c instanceof Sortie) {
            return Color.BLUE;
        }
        return null;
    }

    /**
     * A null occupant draws white, so the disc blends into a free cell. Obstacles lighten as they
     * wear down: resistance 3 gives (5-3)*50 = 100, and resistance 1 gives 200.
     */
    public static Color getColor(Entite e) {
        if (e == null) {
            return Color.WHITE;
        }
        else if (e instanceof Obstacle) {
            int i = e.getResistance();
            i = (5 - i )*50;
            return new Color(i,i,i);
        }
        else if (e instanceof Personnage) {
            return Color.GREEN;
        }
        else if (e instanceof Monstre) {
            return Color.RED;
        }
        else if (e instanceof Joueur) {
            return Color.PINK;
        }
        return null;
    }

    /**
     * Paints the full square in the cell colour, then, only for traversable cells, the occupant's
     * disc on top. x comes from the column and y from the row.
     */
    public void paintCase( Graphics g , int lig, int col) {
        Case c = terrain.getCase(lig,col);
        g.setColor(getColor(c));
        g.fillRect( col*tailleCase, lig*tailleCase , tailleCase , tailleCase );
        if ( c instanceof
                CaseTraversable ) {
            Entite e = ((CaseTraversable)c).getContenu();
            g.setColor(getColor(e));
            g.fillOval(col*tailleCase, lig*tailleCase , tailleCase , tailleCase);
            if (e instanceof Mobile) {
                paintDirection(g,lig,col, ((Mobile) e).getDir());
            }
        }
    }

    /**
     * Draws a black dot a third of a cell wide, pushed a third of a cell toward the heading. With
     * tailleCase 24, dt is 8, so a north-facing mobile at row 2, column 1 gets its dot at (32, 48)
     * instead of the centred (32, 56).
     */
    public void paintDirection ( Graphics g, int lig, int col, Direction dir) {
        int dt = tailleCase/3;
        int x = col*tailleCase+dt;
        int y = lig*tailleCase+dt;
        int dx=0, dy=0;
        switch (dir) {
            case nord:
                dy = -dt;
                break;
            case sud:
                dy = dt;
                break;
            case est:
                dx = dt;
                break;
            case ouest:
                dx = -dt;
                break;
        }
        g.setColor(Color.BLACK);
        g.fillOval(x+dx,y+dy,dt,dt);
    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

    @Override
    public void keyReleased(KeyEvent e) {

    }

    @Override
    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        switch ( keyCode ) {
            case KeyEvent.VK_LEFT:
                joueur.bouge(terrain.cible(joueur.getCase(),Direction.ouest));
                break;
            case KeyEvent.VK_UP:
                joueur.bouge(terrain.cible(joueur.getCase(),Direction.nord));
                break;
            case KeyEvent.VK_RIGHT:
                joueur.bouge(terrain.cible(joueur.getCase(),Direction.est));
                break;
            case KeyEvent.VK_DOWN:
                joueur.bouge(terrain.cible(joueur.getCase(),Direction.sud));
                break;
            // Space acts only on a Sortie: emptying the cell removes the player from the map, so
            // Terrain.joueurAbsent becomes true and the next timer tick ends the game.
            case KeyEvent.VK_SPACE:
                Case c = joueur.getCase();
                if (c instanceof Sortie) {
                    c.vide();
                }
                break;
        }
    }

    /**
     * Replaces the board with a bold label showing the score n, centred and sized to the panel's
     * area.
     */
    public void ecranFinal ( int n ) {
        frame.remove(this);
        JLabel label = new JLabel("Score "+n);
        label.setFont(new Font("Verdana",Font.BOLD,20));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setSize( getSize() );
        frame.getContentPane().add( label );
        frame.repaint();
    }

    /**
     * Opens the window on the file map and runs one tour every 150 ms on the Swing thread, until
     * the joueur has left or been taken out. The score is the number of personnages that left.
     */
    public static void main(String[] args) {
        Jeu j = new Jeu("map");
        FenetreJeu f = new FenetreJeu(j.terrain);
        new Timer(150, e -> {
            if (j.partieFinie()) {
                ((Timer)e.getSource()).stop();
                // The timer is stopped before the score screen is built, so no later tick runs a
                // tour on the finished game.
                f.ecranFinal(j.sortis);
            }
            else {
                j.tour();
                f.repaint();
            }
        }).start();
    }
}
