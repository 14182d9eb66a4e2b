/*
 * A thread that drives every creature. After a 200 ms start delay it calls action on each
 * registered creature every 400 ms, until Creature.count drops to zero. Creatures add and remove
 * themselves.
 */
import java.util.Vector;

class CreatureController extends Thread{
	private Vector v;

	public CreatureController(){
		v = new Vector();
	}
	
	public void debugMsg(){
		System.out.println("debug");
	}
	
	public void add(Creature cr){
		v.addElement(cr);
	}
	
	public void remove(Creature cr){
		v.removeElement(cr);
	}
	
	public void run(){
		try{
			Thread.sleep(200);
		}
		catch(InterruptedException e){}
		while(Creature.count>0){
			for(int i=0; i<v.size(); i++){
				try{
					((Creature)v.elementAt(i)).action();
				}catch(ArrayIndexOutOfBoundsException e){}
			}
			try{
				Thread.sleep(400);
			}
			catch(InterruptedException e){}
		}
	}
}
