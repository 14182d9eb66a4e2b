/*
 * Enemy pieces that wander the grid. Each constructor raises the static live count and registers
 * with the map's CreatureController, whose thread calls action over and over. action keeps a
 * direction for up to four ticks, picks a new one at random when blocked, and steps through move,
 * which holds the map's monitor. Each kill while gameOver is false lowers count and raises killed.
 * When count reaches zero, theEnd is set.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Creature extends Subject{
	
	private int direction;
	
	/**
	 * The CreatureController loop also stops when this count reaches zero.
	 */
	public static int count = 0;//Колличество существ на экране
	/**
	 * This is the score shown on game over.
	 */
	public static int killed = 0;
	private static int crashNum = 0;
	/**
	 * This counts the ticks since the last direction choice, including ticks with no move.
	 */
	private int steps = 0;
	
	private Random rnd;
	
	private static Image img;	
	
	public int getType(){
		return typeCreature;
	}
	
	public void die(){
		super.alive = false;
		BomberApp.map.crContr.remove(this);
		BomberApp.map.remove(x,y);
		// Deaths from the end-of-game sweep leave count and killed as they were, so the score
		// freezes at game over.
		if (!BomberApp.map.gameOver){
			--count;
			killed++;
		}
		if(count==0){
			BomberApp.map.theEnd = true;
		}
		BomberApp.map.repaint();
	}
	
	public void draw(Graphics g){
		g.drawImage(img, x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
	}
	
	public Creature(int x, int y){
		try{
			img = Image.createImage("/Creature.png");
		}catch(IOException e){};
		this.x = x;
		this.y = y;
		++count;
		rnd = new Random();
		// This gives a value in 1..4. For Integer.MIN_VALUE, whose abs stays negative, the
		// remainder is 0, so the result is 1.
		direction = (Math.abs(rnd.nextInt()))%4 + 1;
		
		// crContr is static, so reaching it through BomberApp.map works even while Map's
		// constructor is still running and map is not yet assigned.
		try{
			BomberApp.map.crContr.add(this);
		}catch(NullPointerException e){}
	}
	
	/**
	 * A move is allowed into an empty in-grid cell or the bomber's cell. Edges, walls, obstacles,
	 * bombs, explosions and other creatures block it, and any dir outside 1..4 returns false. A
	 * NullPointerException from the lookup is counted, printed and treated as blocked.
	 */
	public boolean isMoveAble(int dir){
		try{
			switch(dir){
			case 1:
				if(y==0)
					return false;
					Subject crU = BomberApp.map.get(x, y-1);
					if(crU == null)		
						return true;
					else
						if(crU.getType() == typeBomber){
							return true;
						}else
							return false;
			case 2:
				if(x==0)
					return false;
					Subject crL = BomberApp.map.get(x-1, y);
					if(crL == null)		
						return true;
					else
						if(crL.getType() == typeBomber){
							return true;
						}else
							return false;
			case 3:
				if(x==BomberApp.map.width-1)
					return false;
					Subject crR = BomberApp.map.get(x+1, y);
					if(crR == null)		
						return true;
					else
						if(crR.getType() == typeBomber){
							return true;
						}else
							return false;
			case 4:
				if(y==BomberApp.map.height-1)
					return false;
					Subject crD = BomberApp.map.get(x, y+1);
					if(crD == null)		
						return true;
					else
						if(crD.getType() == typeBomber){
							return true;
						}else
							return false;
			default:
				return false;
			}
		}catch(NullPointerException e){
			System.out.println("crashed "+ ++crashNum +" times");
			return false;
		}
	}
	
	/**
	 * The rules match isMoveAble. Moving onto the bomber kills it and takes its cell.
	 */
	public void move(int dir){
		synchronized(BomberApp.map){
			switch(dir){
			case 1:
				if (y > 0){
					if (BomberApp.map.get(x,y-1) == null){
						BomberApp.map.remove(x,y);
						y--;
						BomberApp.map.put(x, y, this);
					}
					else
						if (BomberApp.map.get(x,y-1).getType() == typeBomber){
							BomberApp.map.bomber.die();
							BomberApp.map.remove(x,y);
							y--;
							BomberApp.map.put(x, y, this);
						}
				}
				break;
			case 2:
				if (x > 0){
					if (BomberApp.map.get(x-1,y) == null){
						BomberApp.map.remove(x,y);
						x--;
						BomberApp.map.put(x, y, this);
					}
					else
						if (BomberApp.map.get(x-1,y).getType() == typeBomber){
							BomberApp.map.bomber.die();
							BomberApp.map.remove(x,y);
							x--;
							BomberApp.map.put(x, y, this);
						}
				}
			break;
			case 3:
				if (x < BomberApp.map.width-1){
					if (BomberApp.map.get(x+1,y) == null){
						BomberApp.map.remove(x,y);
						x++;
						BomberApp.map.put(x, y, this);
					}
					else
						if (BomberApp.map.get(x+1,y).getType() == typeBomber){
							BomberApp.map.bomber.die();
							BomberApp.map.remove(x,y);
							x++;
							BomberApp.map.put(x, y, this);
						}
				}
			break;
			case 4:
				if (y < BomberApp.map.height-1)
					if (BomberApp.map.get(x,y+1) == null){
						BomberApp.map.remove(x,y);
						y++;
						BomberApp.map.put(x, y, this);
					}
					else
						if (BomberApp.map.get(x,y+1).getType() == typeBomber){
							BomberApp.map.bomber.die();
							BomberApp.map.remove(x,y);
							y++;
							BomberApp.map.put(x, y, this);
						}
			break;
			}
		}
		BomberApp.map.repaint();
	}
	
	/**
	 * The direction is re-rolled when the current one is blocked or after four steps. The loop
	 * makes at most 13 draws: tryNum is 1 after the first draw and looping continues while it is
	 * 12 or less. If every draw is blocked, the creature stays put this tick.
	 */
	public void action(){
		int tryNum = 0;
		
		if(!isMoveAble(direction) || steps==4){
			do{
			direction = (Math.abs(rnd.nextInt()))%4 + 1;
			}
			while(++tryNum <= 12 && !isMoveAble(direction));
			steps=0;
		}
		if(isMoveAble(direction))
			move(direction);
		
		steps++;
	}
}
