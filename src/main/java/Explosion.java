/*
 * A flame tile placed by Bomb.explode. Its dir picks one of three images: centre, horizontal or
 * vertical. die clears its cell when the owning ExplosionController's timer runs out.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Explosion extends Subject{
	/**
	 * These images are shared by all tiles and are reloaded by each constructor.
	 */
	private static Image imgC;
	private static Image imgH;
	private static Image imgV;
	
	private int dir;

	private Thread t;
	
	public final static int dirC = 0;//centr
	public final static int dirH = 1;//horizontal
	public final static int dirV = 2;//vertical
	
	/**
	 * This empties whatever now occupies x,y.
	 */
	public void die(){
		BomberApp.map.remove(x,y);
	}
	
	public int getType(){
		return typeExplosion;
	}
	
	/**
	 * A dir outside 0..2 draws nothing.
	 */
	public void draw(Graphics g){
		
		if(dir==dirC)
			g.drawImage(imgC,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
		if(dir==dirH)
			g.drawImage(imgH,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
		if(dir==dirV)
			g.drawImage(imgV,x*Map.imageSize, y*Map.imageSize, g.TOP|g.LEFT);
	}
	
	public Explosion(int x, int y, int dir){
		try{
			imgC = Image.createImage("/ExpC.png");
			imgH = Image.createImage("/ExpH.png");
			imgV = Image.createImage("/ExpV.png");
		}catch(IOException e){};
		this.x = x;
		this.y = y;
		this.dir = dir;
	}
}
