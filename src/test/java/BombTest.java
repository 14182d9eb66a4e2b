import static org.junit.Assert.*;

import org.junit.Test;

public class BombTest extends GameTest {
	static boolean fire(int x, int y) {
		return map.get(x, y) instanceof Explosion;
	}

	@Test
	public void bombPlacedOnTheLeftCellBurnsThreeCellsEachWay() throws InterruptedException {
		clear();
		keys(RIGHT, RIGHT, DOWN, BOMB, UP);
		assertTrue(map.get(2, 1) instanceof Bomb);
		keys(BOMB, DOWN);	// no second drop while it ticks, and the bomb blocks
		assertSame(map.bomber, map.get(2, 0));
		assertTrue(map.get(2, 1) instanceof Bomb);
		keys(LEFT);
		assertNull(map.get(2, 0));
		assertSame(map.bomber, map.get(1, 0));

		// Rays from 2,1: left into the obstacle at 1,1; right over 3..5 once their obstacles go;
		// down through a creature to the first of two walls; up to 2,0.
		map.remove(3, 1);
		map.remove(5, 1);
		still(2, 2);
		map.put(2, 3, new Wall(2, 3));
		map.put(2, 4, new Wall(2, 4));
		int killed = Creature.killed;

		// The up ray is laid last.
		assertTrue(await(new Condition(){ public boolean holds(){ return fire(2, 0); } }, 4000));
		assertTrue(fire(2, 1) && fire(2, 2) && fire(2, 3));
		assertTrue(map.get(2, 4) instanceof Wall);
		assertTrue(fire(3, 1) && fire(4, 1) && fire(5, 1));
		assertNull(map.get(6, 1));
		assertTrue(map.get(1, 1) instanceof Obstacle);
		assertNull(map.get(0, 1));
		assertEquals(killed + 1, Creature.killed);
		assertFalse(map.gameOver);

		// The fire clears, the up ray last, and a new drop is taken.
		assertTrue(await(new Condition(){ public boolean holds(){ return map.get(2, 0) == null; } }, 1000));
		assertTrue(map.get(2, 1) == null && map.get(2, 2) == null && map.get(2, 3) == null && map.get(5, 1) == null);
		assertFalse(map.bombSet);
		assertSame(map.bomber, map.get(1, 0));
	}

	@Test
	public void creatureSteppingIntoTheBlastIsNotOverwrittenByFire() throws InterruptedException {
		clear();
		still(3, 1);	// on the obstacle's cell, above the wall that the ray destroys
		final Creature mover = (Creature) map.get(3, 1);
		// The controller's tick moves the creature down just as the wall's cell is cleared.
		map.put(3, 2, new Wall(3, 2){
			public void die(){
				super.die();
				Thread tick = new Thread(){ public void run(){ mover.move(4); } };
				tick.start();
				try{
					tick.join(500);
				}catch(InterruptedException e){}
			}
		});
		map.put(2, 2, new Bomb(2, 2));

		assertTrue(await(new Condition(){ public boolean holds(){ return !map.bombSet && map.get(2, 2) == null; } }, 5000));
		assertTrue(mover.alive);
		assertSame(mover, map.get(mover.x, mover.y));
	}
}
