/*
 * The player's piece. move shifts it one cell in direction 1 (up), 2 (left), 3 (right) or 4
 * (down), updating both the grid and its own x,y. die removes it and sets gameOver, which Map's
 * paint turns into the result screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bomber extends Subject{
	private static Image img;
	
	public int getType(){
		return typeBomber;
	}
	
	public void die(){
		BomberApp.map.remove(x,y);
		BomberApp.map.gameOver = true;
	}
	
	public void draw(Graphics g){
		g.drawImage(img,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
	}
	
	public Bomber(int x, int y){
		try{
			img = Image.createImage("/Bomber.png");
		}catch(IOException e){};
		this.x = x;
		this.y = y;
	}
	
	/**
	 * The bomber moves only into an empty cell inside the grid. Stepping toward a creature kills
	 * the bomber, and any other occupant blocks the move. The old cell is cleared before the new
	 * one is written, and the coordinates change last.
	 */
	public void move(int direction){
		switch(direction){
		case 1:
			if (y > 0){
				if (BomberApp.map.get(x,y-1) == null){
					BomberApp.map.remove(x,y);
					BomberApp.map.put(x, y-1, this);
					y--;
				}else
					if (BomberApp.map.get(x,y-1).getType() == typeCreature)
						die();
			}
			break;
		case 2:
			if (x > 0){
				if (BomberApp.map.get(x-1,y) == null){
					BomberApp.map.remove(x,y);
					BomberApp.map.put(x-1, y, this);
					x--;
				}else
					if (BomberApp.map.get(x-1,y).getType() == typeCreature)
						die();
			}
		break;
		case 3:
			if (x < BomberApp.map.width-1){
				if (BomberApp.map.get(x+1,y) == null){
					BomberApp.map.remove(x,y);
					BomberApp.map.put(x+1, y, this);
					x++;
				}else
					if (BomberApp.map.get(x+1,y).getType() == typeCreature)
						die();
			}
		break;
		case 4:
			if (y < BomberApp.map.height-1)
				if (BomberApp.map.get(x,y+1) == null){
					BomberApp.map.remove(x,y);
					BomberApp.map.put(x, y+1, this);
					y++;
				}else
					if (BomberApp.map.get(x,y+1).getType() == typeCreature)
						die();
		break;
		}
		BomberApp.map.repaint();
	}
	
}
