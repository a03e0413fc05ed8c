/*
 * Four compass headings, with a random pick and the parse of the map characters used when a board
 * is read.
 */
package Mecanique;

import java.util.Random;

public enum Direction {
    nord, sud, est, ouest;

    /**
     * One of the four directions at random. A blocked Mobile turns with it.
     */
    public static Direction random() {
        Direction[] d = values();
        // A new Random is made on each call, and each of the four values has an equal chance.
        return d[new Random().nextInt(d.length)];
    }

    /**
     * Inverse of Personnage.dir and Monstre.dir, as Terrain reads the map.
     */
    public static Direction ofChar( Character ch ) {
        switch ( ch ) {
            case '^': case 'm':
                return nord;
            case 'v': case 'w':
                return sud;
            case '>': case '»':
                return est;
            case '<': case '«':
                return ouest;
        }
        // Any other character, such as a wall or a space, yields null.
        return null;
    }
}
