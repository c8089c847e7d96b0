/*
 * Drives the real game end to end in a desktop window. A libGDX application runs on its own
 * thread, and each step that touches game state is posted to that thread through on() and waited
 * for. Touches are made by projecting world points through a screen's camera to window pixels and
 * passing them to the current input processor, so they meet the same unproject and hit tests as a
 * real tap. All tests share one Game and its saved highscore, so each test that ends a round first
 * sets the highscore it needs.
 */
package uk.co.brirerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import uk.co.brirerex.helpers.AssetLoader;
import uk.co.brirerex.helpers.Element;
import uk.co.brirerex.screens.GameScreen;
import uk.co.brirerex.screens.GameScreen.GameState;
import uk.co.brirerex.screens.MainMenu;
import uk.co.brirerex.ui.AnswerButton;

public class GameTest {

	//*	centres of the buttons, in the cameras' world	*//
	private static final float[][] ANSWERS = {{150, 440}, {330, 440}, {150, 260}, {330, 260}};
	private static final float[] PLAY = {240, 350}, REPLAY = {155, 245}, MENU = {325, 245};

	private static final Game game = new Game();
	private static Thread thread;
	private static Screen firstScreen;

	@BeforeClass
	public static void start () throws Exception {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setPreferencesConfig("target/prefs", FileType.Local);
		config.disableAudio(true);
		// Lwjgl3Application's constructor runs the render loop and returns only after exit, so it
		// needs a thread of its own. That thread is the one on() posts to.
		thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.start();
		// Waits up to 200 × 50 ms = 10 s for Gdx.app to exist before posting anything.
		for (int i = 0; i < 200 && Gdx.app == null; i++)
			Thread.sleep(50);
		firstScreen = on(game::getScreen);
	}

	@AfterClass
	public static void stop () throws Exception {
		Gdx.app.exit();
		thread.join(10000);
	}

	//*	one test a job	*//
	@Test
	public void menuOpensARound () throws Exception {
		assertTrue(firstScreen instanceof MainMenu);
		assertNotNull(AssetLoader.font);
		assertEquals(GameState.READY, on(() -> newRound().getGameState()));
	}

	@Test
	public void rightAnswerMovesToAnotherElement () throws Exception {
		on(() -> {
			GameScreen screen = newRound();
			String symbol = checkedSymbols(screen);
			answer(screen, true);
			assertEquals(GameState.PLAYING, screen.getGameState());
			assertNotEquals(symbol, checkedSymbols(screen));
			return null;
		});
	}

	@Test
	public void wrongAnswerEndsAsGameOver () throws Exception {
		assertEquals(GameState.GAMEOVER, on(() -> {
			AssetLoader.setHighscore(100);
			GameScreen screen = newRound();
			answer(screen, false);
			return screen.getGameState();
		}));
	}

	@Test
	public void oneSecondWithoutAnswerIsATimeOut () throws Exception {
		// The one-second limit is checked from both sides: 500 ms after the right answer the round
		// still plays, and 1500 ms after it has timed out. The sleeps run outside on() so that
		// frames can pass between the checks.
		GameScreen screen = on(() -> {
			AssetLoader.setHighscore(100);
			GameScreen round = newRound();
			answer(round, true);
			return round;
		});
		Thread.sleep(500);
		assertEquals(GameState.PLAYING, on(screen::getGameState));
		Thread.sleep(1000);
		assertEquals(GameState.TIMEOUT, on(screen::getGameState));
	}

	@Test
	public void scoreAboveTheBestIsKept () throws Exception {
		assertEquals(GameState.HIGHSCORE, on(() -> endWithScore(3, 2).getGameState()));
		assertEquals(3, (int) on(AssetLoader::getHighscore));
	}

	@Test
	public void replayAndMenu () throws Exception {
		GameScreen screen = endedRound();
		on(() -> tap(screen.getCamera(), REPLAY));
		assertEquals(GameState.READY, on(screen::getGameState));
		on(() -> {
			// isTouchUp is true only for a pending press, so false at each button's own centre
			// shows no press carried over into the replayed round.
			for (int i = 0; i < 4; i++)
				assertFalse(screen.getAnswerButtons()[i].isTouchUp(ANSWERS[i][0], ANSWERS[i][1]));
			return null;
		});
		GameScreen again = endedRound();
		on(() -> tap(again.getCamera(), MENU));
		assertTrue(on(game::getScreen) instanceof MainMenu);
	}

	//*	rules the jobs rest on	*//
	@Test
	public void buttonsReportOnlyAReleaseOfTheirOwnPress () throws Exception {
		on(() -> {
			MainMenu menu = new MainMenu(game);
			game.setScreen(menu);
			// The steps are press on PLAY, release at (20, 20), release on PLAY, press at (20,
			// 20), release on PLAY. No release follows a press on PLAY, so the menu must stay.
			touch(menu.getCamera(), PLAY, true);
			touch(menu.getCamera(), new float[]{20, 20}, false);
			touch(menu.getCamera(), PLAY, false);
			touch(menu.getCamera(), new float[]{20, 20}, true);
			touch(menu.getCamera(), PLAY, false);
			assertSame(menu, game.getScreen());
			return null;
		});
	}

	@Test
	public void gameOverButtonsWaitForTheFade () throws Exception {
		on(() -> {
			AssetLoader.setHighscore(100);
			GameScreen screen = newRound();
			answer(screen, false);
			// These taps run in the same task as the losing answer, before any fade frame, so both
			// buttons must ignore them.
			tap(screen.getCamera(), REPLAY);
			tap(screen.getCamera(), MENU);
			assertEquals(GameState.GAMEOVER, screen.getGameState());
			assertSame(screen, game.getScreen());
			return null;
		});
	}

	@Test
	public void scoreEqualToTheBestIsGameOver () throws Exception {
		// Ties do not count: a score of 2 against a best of 2 stays GAMEOVER and leaves 2 stored.
		assertEquals(GameState.GAMEOVER, on(() -> endWithScore(2, 2).getGameState()));
		assertEquals(2, (int) on(AssetLoader::getHighscore));
	}

	//*	helpers	*//
	private static <T> T on (Callable<T> step) throws Exception {
		// Runs step on the render thread and blocks for its result. An assertion failure inside
		// comes back wrapped in an ExecutionException, which still fails the test.
		FutureTask<T> task = new FutureTask<>(step);
		Gdx.app.postRunnable(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	private static GameScreen newRound () {
		MainMenu menu = new MainMenu(game);
		game.setScreen(menu);
		tap(menu.getCamera(), PLAY);
		return (GameScreen) game.getScreen();
	}

	private static GameScreen endWithScore (int score, int best) {
		AssetLoader.setHighscore(best);
		GameScreen screen = newRound();
		for (int i = 0; i < score; i++)
			answer(screen, true);
		answer(screen, false);
		return screen;
	}

	private static GameScreen endedRound () throws Exception {
		// A best of 100 ensures a plain GAMEOVER. The loop then polls up to 100 × 50 ms for the
		// game-over buttons to accept touches.
		GameScreen screen = on(() -> endWithScore(0, 100));
		for (int i = 0; i < 100 && !on(screen::isTouchReady); i++)
			Thread.sleep(50);
		return screen;
	}

	/**
	 * Asserts that the four symbols differ, that no more than one button is marked correct, and
	 * that the correct symbol is in game.elements, then returns it.
	 */
	private static String checkedSymbols (GameScreen screen) {
		Set<String> symbols = new HashSet<>();
		String correct = null;
		for (AnswerButton button : screen.getAnswerButtons()) {
			symbols.add(button.getSymbol());
			if (button.isCorrect()) {
				assertNull(correct);
				correct = button.getSymbol();
			}
		}
		assertEquals(4, symbols.size());
		Set<String> ownSymbols = new HashSet<>();
		for (Element element : game.elements)
			ownSymbols.add(element.symbol);
		assertTrue(ownSymbols.contains(correct));
		return correct;
	}

	private static void answer (GameScreen screen, boolean correct) {
		for (int i = 0; i < 4; i++) {
			if (screen.getAnswerButtons()[i].isCorrect() == correct) {
				tap(screen.getCamera(), ANSWERS[i]);
				return;
			}
		}
	}

	private static Void tap (OrthographicCamera camera, float[] point) {
		touch(camera, point, true);
		touch(camera, point, false);
		return null;
	}

	private static void touch (OrthographicCamera camera, float[] point, boolean down) {
		Vector3 screen = camera.project(new Vector3(point[0], point[1], 0));
		// project counts y up from the bottom, while touch events count down from the top, so y is
		// flipped: in an 800-pixel window, y 350 becomes 449.
		int x = (int) screen.x, y = Gdx.graphics.getHeight() - 1 - (int) screen.y;
		if (down)
			Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
		else
			Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
	}
}
