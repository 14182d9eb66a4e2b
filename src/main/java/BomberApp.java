/*
 * MIDlet entry point. startApp builds the Map canvas, which sets up the whole game, stores it in
 * the static map field that every other class reaches, and shows it with an Exit command.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class BomberApp  extends MIDlet implements CommandListener {
	
	/**
	 * This is the global handle to the grid, replaced on each startApp.
	 */
	public static Map map;
	private Command exit;
	
	
	public void pauseApp(){
	}
	
	public void destroyApp(boolean unconditional){
		notifyDestroyed();
	}
	
	public void startApp(){
		Display display = Display.getDisplay(this);
		map = new Map();
	
		map.setCommandListener(this);
		exit = new Command("Exit",Command.EXIT,1);
		map.addCommand(exit);
		
		
		
		display.setCurrent(map);	
	}
	
	/**
	 * Only the Exit command is handled; it ends the MIDlet through destroyApp.
	 */
	public void commandAction(Command c, Displayable d){
		if (c == exit){
			System.out.println("exit");
			destroyApp(false);
		}
	}
}
