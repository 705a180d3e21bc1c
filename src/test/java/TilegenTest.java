/*
 * Tests the Tilegen applet by driving its text fields and buttons the way a user would, then
 * comparing the text it writes to its glue and tiles output areas. Each test starts with a fresh,
 * initialised applet and fills the four side fields through sides(). It then fires buttons with
 * click(), which calls the button's listeners directly. Only the parts of the output after the
 * header lines are compared, using glueRows() and tilesBody(). The tests rely on a fixed click
 * order: ok, then confirm, then frame.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the applet as its host does: init, then button clicks through the listeners that init
 * registers. AWT needs a display, so these run under Xvfb.
 */
public class TilegenTest {

    private Tilegen applet;

    @Before
    public void start() {
        // A new applet per test keeps field text and confirm state from leaking between tests.
        applet = new Tilegen();
        applet.init();
    }

    private void sides(String north, String east, String south, String west) {
        applet.north_inputs.setText(north);
        applet.east_inputs.setText(east);
        applet.south_inputs.setText(south);
        applet.west_inputs.setText(west);
    }

    private static void click(Button button) {
        for (ActionListener listener : button.getActionListeners()) {
            // Calling each listener directly runs the handler right away, on this thread, instead
            // of going through the AWT event queue. So the output fields are already updated when
            // click returns.
            listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
        }
    }

    /** The glue table after its header lines: one row a glue, then the count. */
    private String glueRows() {
        String text = applet.gls.getText();
        // The offset skips past the header text itself, so the result starts at the first glue
        // row.
        return text.substring(text.indexOf("binary code\n") + "binary code\n".length()).trim();
    }

    /** The .tiles text from the tile count on, leaving out the comment header and its time stamp. */
    private String tilesBody() {
        String text = applet.tls.getText();
        // The cut starts at the tile count line itself, so the time stamp above it never enters
        // the comparison.
        return text.substring(text.indexOf("num tile types")).trim();
    }

    @Test
    public void confirmBuildsTheGlueTable() {
        sides("a^c,b", "c", "a,b", "(a.b)^c");
        click(applet.okButton);
        click(applet.confirmButton);
        assertEquals("1\t\t1\t\t1\n2\t\t1\t\t0\n3\t\t2\t\t11\n4\t\t2\t\t00\n5\t\t2\t\t01\n6\t\t2\t\t10\n"
                + "no of glues used till now =6", glueRows());
    }

    @Test
    public void frameGluesGiveTheTilesText() {
        sides("a^b", "b", "a", "a.b");
        // Two frame tiles are given, separated by a semicolon. They appear first in the tile list
        // and raise the tile count from 4 to 6.
        applet.frame_inputs.setText("1,2,3,4;5,6,7,8");
        click(applet.frameButton);
        assertEquals("num tile types=6\nnum binding types=8\ntile edges={\n"
                + "{1\t2\t3\t4}\n{5\t6\t7\t8}\n{2\t2\t2\t2}\n{1\t2\t1\t2}\n{1\t1\t2\t2}\n{2\t1\t1\t1}\n}\n"
                + "binding strengths=\n{1\t1\t2\t2\t2\t2\t2\t2\t}", tilesBody());
        // Clearing the frame field and regenerating shows the frame rows drop out, with the counts
        // back to 4 tiles and 2 binding types.
        applet.frame_inputs.setText("");
        click(applet.frameButton);
        assertEquals("num tile types=4\nnum binding types=2\ntile edges={\n"
                + "{2\t2\t2\t2}\n{1\t2\t1\t2}\n{1\t1\t2\t2}\n{2\t1\t1\t1}\n}\n"
                + "binding strengths=\n{1\t1\t}", tilesBody());
    }

    @Test
    public void submitInputsRearmsConfirm() {
        sides("a^c,b", "c", "a,b", "(a.b)^c");
        click(applet.okButton);
        click(applet.confirmButton);
        String first = applet.gls.getText();
        sides("a^b", "b", "a", "a.b");
        // Confirm pressed again without ok leaves the glue table unchanged, even though the side
        // fields now differ.
        click(applet.confirmButton);
        assertEquals(first, applet.gls.getText());
        click(applet.okButton);
        click(applet.confirmButton);
        assertEquals("1\t\t1\t\t1\n2\t\t1\t\t0\nno of glues used till now =2", glueRows());
    }

    @Test
    public void anEmptySideGetsGlueZero() {
        sides("", "b", "a", "a.b");
        applet.frame_inputs.setText("1,2,3,4");
        click(applet.okButton);
        click(applet.confirmButton);
        assertEquals("0\t\t0\t\tnull\n1\t\t1\t\t1\n2\t\t1\t\t0\nno of glues used till now =2", glueRows());
        click(applet.frameButton);
        assertEquals("num tile types=5\nnum binding types=4\ntile edges={\n"
                + "{1\t2\t3\t4}\n{0\t2\t2\t2}\n{0\t2\t1\t2}\n{0\t1\t2\t2}\n{0\t1\t1\t1}\n}\n"
                + "binding strengths=\n{1\t1\t2\t2\t}", tilesBody());
    }
}
