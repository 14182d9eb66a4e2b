/*
 * Checks that the game screen holds a single EXIT command and that passing it to commandAction
 * makes the emulator's current MIDlet change.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameTest {
	@Test
	public void exitCommandDestroysTheMidlet() throws Exception {
		BomberApp app = (BomberApp) MIDletBridge.getCurrentMIDlet();
		// The commands the phone puts on its soft keys.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		// Access checks are switched off so the declared method can be invoked from outside its
		// class.
		commands.setAccessible(true);
		Vector v = (Vector) commands.invoke(map);
		assertEquals(1, v.size());
		Command exit = (Command) v.elementAt(0);
		assertEquals(Command.EXIT, exit.getCommandType());

		app.commandAction(exit, map);
		assertNotSame(app, MIDletBridge.getCurrentMIDlet());
	}
}
