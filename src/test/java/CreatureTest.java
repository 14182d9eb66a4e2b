import static org.junit.Assert.*;

import org.junit.Test;

public class CreatureTest extends GameTest {
	@Test
	public void creatureRoamsOntoTheBomberAndKillsIt() throws InterruptedException {
		clear();
		// Walled in at 2,0 but for the bomber's cell 1,0; the controller moves it there.
		keys(RIGHT);
		map.put(3, 0, new Wall(3, 0));
		map.put(2, 1, new Wall(2, 1));
		final Creature c = new Creature(2, 0);
		map.put(2, 0, c);
		assertTrue(await(new Condition(){ public boolean holds(){ return c.x == 1; } }, 5000));
		assertTrue(map.gameOver);
		assertNotSame(map.bomber, map.get(1, 0));
	}
}
