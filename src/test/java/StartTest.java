/*
 * Checks the start board: 25-pixel cells fill the canvas, the bomber is at 0,0, obstacles are on
 * exactly the odd-odd cells, and the bomber's 3x3 corner holds nothing else.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startFillsTheScreenWithAFreshBoard() {
		synchronized (map) {
			assertEquals(map.getWidth() / 25, map.width);
			assertEquals(map.getHeight() / 25, map.height);
			assertSame(map.bomber, map.get(0, 0));
			for (int x = 0; x < map.width; x++)
				for (int y = 0; y < map.height; y++) {
					Subject s = map.get(x, y);
					assertEquals(x % 2 == 1 && y % 2 == 1, s instanceof Obstacle);
					if (x <= 2 && y <= 2 && !(x == 0 && y == 0))
						assertTrue(s == null || s instanceof Obstacle);
				}
		}
	}
}
