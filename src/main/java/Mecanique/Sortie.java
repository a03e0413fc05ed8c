/*
 * A traversable exit cell whose background text is "( )".
 */
package Mecanique;

public class Sortie extends CaseTraversable {

    public Sortie( int l, int c) {
        super(l,c);
    }

    public String toStringBackground() { return "( )"; }
}
