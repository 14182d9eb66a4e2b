import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest extends GameTest {
	static boolean fuseRunning() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (int i = 0; i < stack.length; i++)
				if (stack[i].getClassName().equals("Bomb") && stack[i].getMethodName().equals("run"))
					return true;
		return false;
	}

	@Test(timeout = 10000)
	public void bomberDeadWhileABombTicksShowsTheScore() throws InterruptedException {
		clear();
		still(2, 0);
		still(4, 4);
		map.put(6, 6, new Wall(6, 6));
		keys(BOMB, RIGHT);
		assertTrue(map.get(0, 0) instanceof Bomb);
		assertTrue(fuseRunning());

		keys(RIGHT);		// into the creature at 2,0
		assertTrue(map.gameOver);
		// The phone paints on its own event thread: the sweep must get past the ticking bomb.
		assertTrue(await(new Condition(){ public boolean holds(){ return swept(); } }, 5000));
		assertEquals("[GAME OVER, YOUR SCORE: 0]", paint().toString());
		assertTrue(await(new Condition(){ public boolean holds(){ return !fuseRunning(); } }, 5000));
	}
}
