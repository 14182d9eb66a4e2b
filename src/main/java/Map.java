/*
 * The game canvas and the grid of all pieces. The constructor sizes the grid from the screen in
 * 25-pixel cells, puts the bomber at 0,0, starts the creature thread and fills the rest with
 * obstacles, walls and creatures. put and remove are the grid writes the pieces use, and each one
 * requests a repaint. paint draws the grid or, once gameOver or theEnd is set, sweeps the board
 * and shows the result. keyPressed moves the bomber and places bombs under this object's monitor.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class Map extends Canvas{
	/**
	 * The grid is indexed as [x][y], column first.
	 */
	private Subject[][] map;
	private boolean bombDropped = false;
	
	public boolean bombSet = false;
	public static int imageSize;
	public int width;
	public int height;
	public Bomber bomber;
	public boolean gameOver = false;
	public boolean theEnd = false;
	
	public static CreatureController crContr;
	
	public Map(){
		imageSize = 25;
		Random rnd = new Random();
		// For example, a 240x320 canvas gives 9 by 12 cells, and the leftover pixels are unused.
		width = getWidth()/imageSize;
		height = getHeight()/imageSize;
		map = new Subject[width][height];
		
		int tmp;
		
		bomber = new Bomber(0,0);
		put(0, 0, bomber);
		crContr = new CreatureController();
		crContr.start();
	
		for(int x = 0; x<width; x++)
			for(int y = 0; y<height; y++){
				// Cells where both coordinates are odd get obstacles, which die cannot remove,
				// forming a fixed pattern of pillars.
				if(x%2 == 1 && y%2 == 1)			//placing statics
					put(x,y, new Obstacle(x,y));
				else
					if(x>2 || y>2){
						tmp = (Math.abs(rnd.nextInt()))%8;
						if(tmp<4)
							put(x, y, new Wall(x,y));
						if(tmp==4)
							put(x, y, new Creature(x,y));
					}
			}
		this.repaint();
	}
	
	public void put(int x, int y, Subject obj){
		map[x][y] = obj;
		this.repaint();
	}
	
	public void remove(int x, int y){
		map[x][y] = null;
		this.repaint();
	}
	
	public Subject get(int x, int y){
		return map[x][y] ;
	}
	
	public void paint(Graphics g){
		g.setColor(0xffffff);
		g.fillRect(0,0, width*imageSize, height*imageSize);
		if(!gameOver && !theEnd)
			for(int x = 0; x<width; x++)
				for(int y = 0; y<height; y++){
					if(this.get(x,y) != null)
						this.get(x,y).draw(g);
				}
		
		g.setColor(0);
		// The end's sweep kills the bomber too, which sets gameOver.
		if(gameOver && !theEnd){
			// endGame calls die on every remaining piece during painting.
			endGame();
			g.drawString("GAME OVER", getWidth()/2, getHeight()/2-10, g.HCENTER|g.TOP);
			g.drawString("YOUR SCORE: "+Creature.killed, getWidth()/2, getHeight()/2+10, g.HCENTER|g.TOP);
		}
		if(theEnd){
			endGame();
			g.drawString("THE END", getWidth()/2, getHeight()/2, g.HCENTER|g.TOP);
		}
	}
	
	private void endGame(){
		for(int x = 0; x<width; x++)
			for(int y = 0; y<height; y++){
				if(this.get(x,y) != null)
					this.get(x,y).die();
			}
	}
	
	public void keyPressed(int keyCode){
		// The position is saved before the move, so an armed bomb goes into the cell the bomber
		// stood on.
		int x = bomber.x;
		int y = bomber.y;
		// Key codes -1, -3, -4 and -2 map to move directions 1 (up), 2 (left), 3 (right) and 4
		// (down).
		if(keyCode == -1){
			synchronized(this){
				bomber.move(1);
				if(bombDropped){
					put(x,y, new Bomb(x, y));
					bombDropped = false;
				}
				try{
					// This sleep happens inside the monitor, so creature moves, which take the
					// same lock, also wait 200 ms.
					Thread.sleep(200);
				}catch(InterruptedException e){}
			}
		}
		if(keyCode == -3){
			synchronized(this){
				bomber.move(2);
				if(bombDropped){
					put(x,y, new Bomb(x, y));
					bombDropped = false;
				}
				try{
					Thread.sleep(200);
				}catch(InterruptedException e){}
			}
		}
		if(keyCode == -4){
			synchronized(this){
				bomber.move(3);
				if(bombDropped){
					put(x,y, new Bomb(x, y));
					bombDropped = false;
				}
				try{
					Thread.sleep(200);
				}catch(InterruptedException e){}
			}
		}
		if(keyCode == -2){
			synchronized(this){
				bomber.move(4);
				if(bombDropped){
					put(x,y, new Bomb(x, y));
					bombDropped = false;
				}
				try{
					Thread.sleep(200);
				}catch(InterruptedException e){}
			}
		}
		// The # key only arms a drop, which is placed on the next move.
		if(keyCode == KEY_POUND && bombSet == false){
			bombDropped = true;
		}
		this.repaint();
	}
}
