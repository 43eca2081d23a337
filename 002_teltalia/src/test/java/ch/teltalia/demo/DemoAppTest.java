/*
 * Tests the quadrant demo. The console line printed by main is captured and compared, and
 * Geometrie.getQuadrant is checked in each quadrant and on the axes, where it returns 0.
 */
package ch.teltalia.demo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DemoAppTest {

    @Test
    public void mainPrintsTheQuadrantOfThePoint() {
        // System.out is swapped for a buffer and restored in finally, so a failing main does not
        // leave later output going into the buffer.
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            DemoApp.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The expected text means main reports the point (2,-1), which lies in quadrant 4 because
        // x > 0 and y < 0.
        assertEquals("Punkt (2,-1) befindet sich in Quadrant: 4", printed.toString().trim());
    }

    @Test
    public void quadrantsAndAxes() {
        assertEquals(1, Geometrie.getQuadrant(3, 5));
        assertEquals(2, Geometrie.getQuadrant(-3, 5));
        assertEquals(3, Geometrie.getQuadrant(-3, -5));
        assertEquals(4, Geometrie.getQuadrant(3, -5));
        assertEquals(0, Geometrie.getQuadrant(0, 5));
        assertEquals(0, Geometrie.getQuadrant(3, 0));
        assertEquals(0, Geometrie.getQuadrant(0, 0));
    }
}
