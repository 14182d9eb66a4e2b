/*
 * A destructible block. It stops movement, and when a bomb arm reaches it, die clears its cell and
 * the arm ends there.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Wall extends Subject{
	/**
	 * The image is shared by all walls and is reloaded by each constructor.
	 */
	private static Image img;
	
	public int getType(){
		return typeWall;
	}
	
	public void die(){
		BomberApp.map.remove(x,y);
	}
	
	public void draw(Graphics g){
		g.drawImage(img,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
	}
	
	public Wall(int x, int y){
		try{
			img = Image.createImage("/Wall.png");
		}catch(IOException e){};
		this.x = x;
		this.y = y;
	}
}
