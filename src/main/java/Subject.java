/*
 * The base of every grid piece. Each piece keeps its own cell in x,y, reports one of the six type
 * constants that Bomb, Creature and Bomber branch on, and supplies die and draw.
 */
import javax.microedition.lcdui.Graphics;

abstract class Subject{
	public abstract int getType();
	
	public final static int typeObstacle = 1;
	public final static int typeWall = 2;
	public final static int typeCreature = 3;
	public final static int typeBomber = 4;
	public final static int typeBomb = 5;
	public final static int typeExplosion = 6;
	
	/**
	 * Creature's die sets this flag to false.
	 */
	protected boolean alive = true;
	
	public abstract void die();
	
	
	public int x;
	public int y;
	
	public abstract void draw(Graphics g);
}
