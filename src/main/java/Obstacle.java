/*
 * An indestructible pillar. die does nothing, so a bomb arm stops before it and the end sweep
 * leaves it in the grid.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Obstacle extends Subject{
	private static Image img;
	
	public int getType(){
		return typeObstacle;
	}
	
	public void die(){}
	
	public void draw(Graphics g){
		g.drawImage(img,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
	}
	
	public Obstacle(int x, int y){
		try{
			img = Image.createImage("/Obstacle.png");
		}catch(IOException e){};
		this.x = x;
		this.y = y;
	}
}
