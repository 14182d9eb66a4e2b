/*
 * Drives the bomber by key presses on a cleared board: it enters empty cells only, stops at
 * obstacles, walls and the edge, and ends the game stepping onto a creature.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MoveTest extends GameTest {
	void at(int x, int y) {
		assertEquals(x, map.bomber.x);
		assertEquals(y, map.bomber.y);
		assertSame(map.bomber, map.get(x, y));
	}

	@Test
	public void bomberStepsOnlyIntoEmptyCellsAndDiesOnACreature() {
		clear();
		keys(RIGHT);
		at(1, 0);
		assertNull(map.get(0, 0));
		keys(LEFT);
		at(0, 0);
		keys(DOWN);
		at(0, 1);
		keys(RIGHT);		// obstacle at 1,1
		at(0, 1);
		keys(UP, UP, LEFT);	// the second up and the left hit the edge
		at(0, 0);
		map.put(1, 0, new Wall(1, 0));
		keys(RIGHT);
		at(0, 0);
		assertTrue(map.get(1, 0) instanceof Wall);
		assertFalse(map.gameOver);

		// A motionless creature just below the bomber, so the down key steps into it.
		still(0, 1);
		keys(DOWN);
		assertTrue(map.gameOver);
		assertNotSame(map.bomber, map.get(0, 0));
	}
}
