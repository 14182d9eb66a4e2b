import static org.junit.Assert.*;

import org.junit.Test;

public class EndTest extends GameTest {
	@Test
	public void lastCreatureKilledEndsTheGame() throws InterruptedException {
		clear();
		Creature.count = 0;		// the creature placed next is the last one
		still(4, 4);
		map.put(4, 2, new Bomb(4, 2));

		assertTrue(await(new Condition(){ public boolean holds(){ return map.theEnd; } }, 4000));
		assertEquals(1, Creature.killed);
		// The sweep takes the bomber too.
		assertTrue(await(new Condition(){ public boolean holds(){ return swept() && map.gameOver; } }, 2000));
		assertEquals("[THE END]", paint().toString());
	}
}
