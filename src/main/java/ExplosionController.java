/*
 * Groups the tiles of one blast. Bomb.explode adds them and then starts this thread, which waits
 * 300 ms, calls die on each tile and repaints.
 */
import java.util.Vector;

class ExplosionController extends Thread{
	/**
	 * A static counter that gives each controller its number for the log lines.
	 */
	private static int count = 0;
	private int number;
	private Vector v;

	public ExplosionController(){
		v = new Vector();
		count++;
		number=count;
		System.out.println(number+" started");
	}
	
	public void add(Explosion exp){
		v.addElement(exp);
	}
	
	public void run(){
		try{
			Thread.sleep(300);
		}
		catch(InterruptedException e){}
		for(int i=0; i<v.size(); i++){
			((Explosion)v.elementAt(i)).die();
			System.out.println(number+", "+i+"/"+v.size()+" died");
		}
		BomberApp.map.repaint();
	}
}
