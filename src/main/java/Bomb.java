/*
 * A bomb runs its own fuse thread. The constructor raises the map's bombSet flag and starts the
 * thread, which sleeps 2.5 seconds and then calls die. die clears the bomb's cell while holding
 * the map's monitor and, unless the game has ended, explode paints explosion tiles outward in four
 * directions. explode then hands those tiles to an ExplosionController, whose thread removes them
 * later. bombSet stays true from construction until die is past the explosion, which is what keeps
 * Map from arming a second drop.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bomb extends Subject implements Runnable{
	private Thread t;
	/**
	 * The image is shared by all bombs and is reloaded by each constructor.
	 */
	private static Image img;
	public int getType(){
		return typeBomb;
	}
	
	public Bomb(int x, int y){
		try{
			img = Image.createImage("/Bomb.png");
		}catch(IOException e){};
		this.x = x;
		this.y = y;
		// This is raised before the fuse starts, so the # key cannot arm another drop while this
		// bomb is ticking.
		BomberApp.map.bombSet = true;
		t = new Thread(this);
		t.start();
	}
	
	public void die(){
		// Uses the same monitor as Creature.move and keyPressed, so no cell, fire included, is
		// rewritten mid-move.
		synchronized(BomberApp.map){
			BomberApp.map.remove(x,y);
			if(!BomberApp.map.gameOver && !BomberApp.map.theEnd){
				explode();
			}
		}
		BomberApp.map.bombSet = false;
		// The fuse thread itself ends here; any other caller waits for it.
		try{
		if(t != Thread.currentThread())
			t.join();
		}catch(InterruptedException e){};
	}
	
	public void draw(Graphics g){
		g.drawImage(img,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
	}
	
	public void explode(){
		// This counts the cells reached by each arm, not counting the centre: a bomb at x=5 on a
		// wide enough map can reach x=6..8 and x=2..4.
		final int range = 3;
		
		ExplosionController exp = new ExplosionController();
		
		// The centre tile goes into the bomb's own cell, which die has just emptied.
		Explosion crC = new Explosion(x, y, Explosion.dirC);
		BomberApp.map.put(x, y, crC);
		exp.add(crC);
		
		// An arm stops at the grid edge. It also stops at the first wall or bomb, which is killed
		// and flamed. Any other occupant, such as an obstacle or an earlier explosion tile, stops
		// the arm before its cell. Creatures and the bomber are killed and the flame passes on
		// through their cells. The three loops below follow the same rules with other offsets.
		for(int i=1; i<=range && (x+i<BomberApp.map.width); i++){
			Subject sub = BomberApp.map.get(x+i, y);
			if(sub == null){
				Explosion P = new Explosion(x+i, y, Explosion.dirH);
			 	BomberApp.map.put(x+i, y, P);
			 	exp.add(P);
			}
			
			if(sub != null){
				if(sub.getType() == typeCreature || sub.getType() == typeBomber){
					sub.die();
					Explosion P = new Explosion(x+i, y, Explosion.dirH);
				 	BomberApp.map.put(x+i, y, P);
				 	exp.add(P);
				}else
				if(sub.getType() == typeWall || sub.getType() == typeBomb){
					// A bomb reached here is set off by calling its die directly on this thread.
					sub.die();
					Explosion P = new Explosion(x+i, y, Explosion.dirH);
				 	BomberApp.map.put(x+i, y, P);
				 	exp.add(P);
					break;
				}else
					break;
			}
		}
		// Расширение налово
		for(int i=1; i<=range && (x-i>=0); i++){
			Subject sub = BomberApp.map.get(x-i, y);
			if(sub == null){
				Explosion P = new Explosion(x-i, y, Explosion.dirH);
			 	BomberApp.map.put(x-i, y, P);
			 	exp.add(P);
			}
			
			if(sub != null){
				if(sub.getType() == typeCreature || sub.getType() == typeBomber){
					sub.die();
					Explosion P = new Explosion(x-i, y, Explosion.dirH);
				 	BomberApp.map.put(x-i, y, P);
				 	exp.add(P);
				}else
				if(sub.getType() == typeWall || sub.getType() == typeBomb){
					sub.die();
					Explosion P = new Explosion(x-i, y, Explosion.dirH);
				 	BomberApp.map.put(x-i, y, P);
				 	exp.add(P);
					break;
				}else
					break;
			}
		}
			
		// Расширение вниз
		for(int i=1; i<=range && (y+i<BomberApp.map.height); i++){
			Subject sub = BomberApp.map.get(x, y+i);
			if(sub == null){
				Explosion P = new Explosion(x, y+i, Explosion.dirV);
			 	BomberApp.map.put(x, y+i, P);
			 	exp.add(P);
			}
			
			if(sub != null){
				if(sub.getType() == typeCreature || sub.getType() == typeBomber){
					sub.die();
					Explosion P = new Explosion(x, y+i, Explosion.dirV);
				 	BomberApp.map.put(x, y+i, P);
				 	exp.add(P);
				}else
				if(sub.getType() == typeWall || sub.getType() == typeBomb){
					sub.die();
					Explosion P = new Explosion(x, y+i, Explosion.dirV);
				 	BomberApp.map.put(x, y+i, P);
				 	exp.add(P);
					break;
				}else
					break;
			}
		}
		// Расширение вверх
		for(int i=1; i<=range && (y-i>=0); i++){
			Subject sub = BomberApp.map.get(x, y-i);
			if(sub == null){
				Explosion P = new Explosion(x, y-i, Explosion.dirV);
			 	BomberApp.map.put(x, y-i, P);
			 	exp.add(P);
			}
			
			if(sub != null){
				if(sub.getType() == typeCreature || sub.getType() == typeBomber){
					sub.die();
					Explosion P = new Explosion(x, y-i, Explosion.dirV);
				 	BomberApp.map.put(x, y-i, P);
				 	exp.add(P);
				}else
				if(sub.getType() == typeWall || sub.getType() == typeBomb){
					sub.die();
					Explosion P = new Explosion(x, y-i, Explosion.dirV);
				 	BomberApp.map.put(x, y-i, P);
				 	exp.add(P);
					break;
				}else
					break;
			}
		}
		BomberApp.map.repaint();
		
		// The controller's own thread clears these tiles after its delay, so the flames stay on
		// screen for a moment.
		exp.start();
	}
	
	public void run(){
		try{
			// An interrupt only ends the wait early; the bomb then goes off at once.
			Thread.sleep(2500);
		}
		catch(InterruptedException e){}
		die();
		BomberApp.map.repaint();
	}
}
