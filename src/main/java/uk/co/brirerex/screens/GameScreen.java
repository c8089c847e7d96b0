/*
 * Runs the timed quiz round: each turn shows one element's name, four answer buttons with exactly
 * one holding its symbol, and a countdown bar lasting one second. The public methods start,
 * nextElement, end and reset move the round between states, and render reads gameState to draw
 * either the quiz or the game-over panel. While PLAYING, render counts timeLeft down and calls end
 * when it runs out. end picks GAMEOVER, TIMEOUT or HIGHSCORE and fades out a black overlay whose
 * completion sets touchReady. Both fades share the alpha Value and the manager field, and each new
 * fade replaces the manager.
 */
package uk.co.brirerex.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;

import uk.co.brirerex.Game;
import uk.co.brirerex.helpers.AssetLoader;
import uk.co.brirerex.helpers.GameInput;
import uk.co.brirerex.tweenaccessors.Value;
import uk.co.brirerex.tweenaccessors.ValueAccessor;
import uk.co.brirerex.ui.AnswerButton;
import uk.co.brirerex.ui.SimpleButton;

public class GameScreen implements Screen {
	/**
	 * READY and PLAYING draw the quiz layout; the other three draw the game-over panel, with
	 * drawGameOver choosing its title from the state.
	 */
	public enum GameState{READY, PLAYING, GAMEOVER, TIMEOUT, HIGHSCORE}
	private int currentElement;
	private TweenManager manager;
	
	/**
	 * Seconds allowed per answer; drawTime scales the bar by timeLeft / ANSWER_TIME, so 0.25 s
	 * left gives a bar 120 of 480 units wide.
	 */
	private final float ANSWER_TIME = 1f;
	/**
	 * Overlay opacity, tweened from 1 to 0 by whichever TweenManager is currently stored in
	 * manager.
	 */
	private Value alpha = new Value();
	private float timeLeft = ANSWER_TIME;
	private AnswerButton[] answerButtons = new AnswerButton[4];
	/**
	 * Set only by the completion callback of the fade started in end, and cleared again by reset.
	 */
	private boolean touchReady = false;
	private int score = 0;
	private Game game;
	private OrthographicCamera camera;
	private Color transitionColor;
	private GameState gameState;
	/**
	 * Index shown in the previous turn, which randomElement refuses to pick again.
	 */
	private int lastElement;
	private SimpleButton replay,menu;


	public GameScreen(Game game) {
		this.game = game;
		camera = new OrthographicCamera();
		// All hard-coded positions in this class assume this 480 x 800 view.
		camera.setToOrtho(false, 480, 800);

		// Initialize transition overlay
		transitionColor = new Color();
		// Fades in from black over half a second when the screen is first shown.
		prepareTransition(0, 0, 0, .5f);

		// Initialize game world variables
		gameState = GameState.READY;

		// These starting symbols are overwritten by randomElement, which calls reset on every
		// button before the first frame.
		answerButtons[0] = new AnswerButton(75f, 365f, 150f, 150f,
				AssetLoader.generalButtonUp, AssetLoader.generalButtonDown,
				false, "H");
		answerButtons[1] = new AnswerButton(255f, 365f, 150f, 150f,
				AssetLoader.generalButtonUp, AssetLoader.generalButtonDown,
				false, "He");
		answerButtons[2] = new AnswerButton(75f, 185f, 150f, 150f,
				AssetLoader.generalButtonUp, AssetLoader.generalButtonDown,
				false, "Li");
		answerButtons[3] = new AnswerButton(255f, 185f, 150f, 150f,
				AssetLoader.generalButtonUp, AssetLoader.generalButtonDown,
				false, "Be");
		
		Gdx.input.setInputProcessor(new GameInput(this));
		// Must run after the buttons exist, since it resets each one; because currentElement
		// starts at 0, the first element shown is never index 0.
		randomElement();
		lastElement = currentElement;
		
		replay = new SimpleButton(80f, 170f, 150f, 150f, AssetLoader.replayButtonUp, AssetLoader.replayButtonDown);
		menu = new SimpleButton(250f, 170f, 150f, 150f, AssetLoader.menuButtonUp, AssetLoader.menuButtonDown);
	}

	@Override
	public void render(float delta) {
		// Set background colour
		if (gameState == GameState.PLAYING || gameState == GameState.READY)
			Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		else
			Gdx.gl.glClearColor(115 / 255f, 13 / 255f, 13 / 255f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Tell batchers to draw what the camera sees
		game.batch.setProjectionMatrix(camera.combined);
		game.renderer.setProjectionMatrix(camera.combined);

		// The timer only runs in PLAYING, so READY shows a full bar until start is called.
		if (gameState == GameState.PLAYING) {
			timeLeft -= delta;
		}
		// end moves the state out of PLAYING, so this fires once per round.
		if (timeLeft <= 0 && gameState == GameState.PLAYING) {
			end();
		}

		// Start drawing
		game.batch.begin();

		// READY shares the quiz layout so the first question is visible before play starts.
		switch (gameState) {
		case READY:
		case PLAYING:
			drawName();
			drawButtons();
			break;
		case GAMEOVER:
		case TIMEOUT:
		case HIGHSCORE:
			drawGameOver();
			drawScore();
			drawGOButtons();
			break;
		default:
			break;
		}

		game.batch.end();

		// The timer bar is drawn in its own ShapeRenderer pass after the batch has ended.
		game.renderer.begin(ShapeType.Filled);

		if (gameState == GameState.READY || gameState == GameState.PLAYING) {
			drawTime();
		}

		game.renderer.end();

		// Transition
		drawTransition(delta);
	}

	
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
	
	public OrthographicCamera getCamera() {
		return camera;
	}
	
	/**
	 * Converts 0–255 colour components to 0–1, resets alpha to 1 and starts a fresh manager that
	 * eases alpha to 0 over duration; replacing the manager drops any tween still running on the
	 * old one.
	 */
	private void prepareTransition(int r, int g, int b, float duration) {
		transitionColor.set(r / 255f, g / 255f, b / 255f, 1f);
		alpha.setValue(1);

		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		Tween.to(alpha, -1, duration).target(0)
				.ease(TweenEquations.easeOutQuad).start(manager);
	}

	private void drawTransition(float delta) {
		// Because the test includes zero, the manager keeps being updated and a fully transparent
		// rectangle keeps being drawn after the fade ends.
		if (alpha.getValue() >= 0) {
			manager.update(delta);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			game.renderer.begin(ShapeType.Filled);
			game.renderer.setColor(transitionColor.r, transitionColor.g,
					transitionColor.b, alpha.getValue());
			// 720 x 1280 is larger than the 480 x 800 view, so the rectangle covers the whole
			// screen.
			game.renderer.rect(0, 0, 720, 1280);
			game.renderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}
	
	public Game getGame() {
		return game;
	}
	
	private void drawGameOver() {
		String text = "";

		if (gameState == GameState.GAMEOVER) {
			text = "Game Over";
		} else if (gameState == GameState.TIMEOUT) {
			text = "Time Out";
		} else if (gameState == GameState.HIGHSCORE) {
			text = "Highscore";
		}

		GlyphLayout bounds = new GlyphLayout(AssetLoader.font, text);

		AssetLoader.font.setColor(1f, 1f, 1f, 1f);
		// Centres the title: a 200-unit-wide text starts at (480 - 200) / 2 = 140.
		AssetLoader.font.draw(game.batch, text, (480 - bounds.width) / 2, 580);
	}
	
	private void drawGOButtons() {
		replay.draw(game.batch);
		menu.draw(game.batch);
	}
	
	private void drawScore() {
		game.batch.draw(AssetLoader.gameOverBackground, 80f, 340f);

		String text;
		GlyphLayout bounds;

		AssetLoader.smallFontBold.setColor(155 / 255f, 13 / 255f, 13 / 255f, 1f);
		AssetLoader.smallFont.setColor(155 / 255f, 13 / 255f, 13 / 255f, 1f);

		AssetLoader.smallFont.draw(game.batch, "Score", 100, 460);
		text = Integer.toString(score);
		bounds = new GlyphLayout(AssetLoader.smallFontBold, text);
		// Right-aligns the number at x = 380: a 40-unit-wide score starts at 410 - 40 - 30 = 340.
		AssetLoader.smallFontBold.draw(game.batch, text, 410 - bounds.width
				- 30, 460);

		AssetLoader.smallFont.draw(game.batch, "Best", 100, 410);
		text = Integer.toString(AssetLoader.getHighscore());
		bounds = new GlyphLayout(AssetLoader.smallFontBold, text);
		AssetLoader.smallFontBold.draw(game.batch, text, 410 - bounds.width
				- 30, 410);
	}
	
	/**
	 * Retries recursively until the new index differs from the previous one. It then puts the
	 * correct symbol in a random slot 0–3 and fills the other slots in order with
	 * getWrongAnswer(i).
	 */
	private void randomElement() {
		lastElement = currentElement;
		currentElement = MathUtils.random(0, game.elements.length - 1);
		if (lastElement == currentElement) {
			randomElement();
		} else {
			int correctAnswer = MathUtils.random(0, 3);
			for (int i = 0; i < 4; i++) {
				if (i == correctAnswer) {
					answerButtons[i].reset(game.elements[currentElement].symbol,
							true);
				} else {
					answerButtons[i].reset(getWrongAnswer(i), false);
				}

			}
		}
	}
	
	private void drawName() {
		String name = game.elements[currentElement].name;
		GlyphLayout bounds = new GlyphLayout(AssetLoader.font, name);
		
		AssetLoader.font.setColor(115 / 255f, 13 / 255f, 13 / 255f, 1f);
		AssetLoader.font.draw(game.batch, name, (480 - bounds.width) / 2, 600);
	}
	
	private void drawButtons() {
		for (AnswerButton button : answerButtons) {
			button.draw(game.batch);
		}
	}
	
	public AnswerButton[] getAnswerButtons() {
		return answerButtons;
	}
	
	private void drawTime() {
		game.renderer.setColor(155 / 255f, 13 / 255f, 13 / 255f, 1f);
		game.renderer.rect(0f, 795f, 480f * (timeLeft / ANSWER_TIME), 5f);
	}
	
	/**
	 * Half the time takes one of the current element's wrongSymbols, otherwise the symbol of
	 * another element, redrawn until its index differs from currentElement.
	 */
	private String getWrongAnswer(final int index) {
		String wrong;

		// Randomly get either one of the wrong symbols from the current
		// element or one of the correct symbols of a different element.
		if (MathUtils.random(0, 1) == 0) {
			wrong = game.elements[currentElement].wrongSymbols[MathUtils
					.random(0, game.elements[currentElement].wrongSymbols.length - 1)];
		} else {
			int alternativeElement = MathUtils.random(0,
					game.elements.length - 1);
			while (alternativeElement == currentElement) {
				alternativeElement = MathUtils
						.random(0, game.elements.length - 1);
			}
			wrong = game.elements[alternativeElement].symbol;
		}

		// Make sure no used elements are used again, as this would look
		// awkward.
		// If the element was used, just try again.
		if (elementUsed(wrong, index)) {
			// Recurses with fresh random picks until the symbol is not already on an earlier
			// button.
			wrong = getWrongAnswer(index);
		}

		return wrong;
	}

	/**
	 * Checks only slots 0 to index - 1, which randomElement has already filled this turn; later
	 * slots still hold the previous turn's symbols.
	 */
	private boolean elementUsed(String value, int index) {
		for (int i = 0; i < index; i++) {
			if (value.equals(answerButtons[i].getSymbol())) {
				return true;
			}
		}
		return false;
	}
	
	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Each correct answer refills the full second, adds one point and draws a new question.
	 */
	public void nextElement() {
		timeLeft = ANSWER_TIME;
		score++;
		randomElement();
		AssetLoader.coin.play();
	}

	public void start() {
		gameState = GameState.PLAYING;
	}

	/**
	 * The state is overwritten in order, so HIGHSCORE beats TIMEOUT beats GAMEOVER: timing out
	 * with score 7 against a best of 5 saves 7 and ends in HIGHSCORE.
	 */
	public void end() {
		gameState = GameState.GAMEOVER;
		Gdx.input.vibrate(500);
		// The manager started here is replaced a few lines below, so only the tween carrying the
		// callback runs.
		prepareTransition(0, 0, 0, .5f);

		if (timeLeft <= 0) {
			gameState = GameState.TIMEOUT;
		}
		
		if(score > AssetLoader.getHighscore()) {
			AssetLoader.setHighscore(score);
			gameState = GameState.HIGHSCORE;
		}
		
		transitionColor.set(0, 0, 0, 1f);
		alpha.setValue(1);
		
		
		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				touchReady = true;
			}
		};
		// Half-second fade from black; on COMPLETE it sets touchReady, which isTouchReady then
		// reports.
		Tween.to(alpha, -1, .5f).target(0)
				.ease(TweenEquations.easeOutQuad).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(manager);
	}
	
	public SimpleButton getReplayButton() {
		return replay;
	}
	
	public SimpleButton getMenuButton() {
		return menu;
	}
	
	/**
	 * Returns to READY at once, with no fade, and refills the timer and buttons for a new game.
	 */
	public void reset() {
		score = 0;
		gameState = GameState.READY;
		randomElement();
		timeLeft = ANSWER_TIME;
		touchReady = false;
		
		for(AnswerButton button:answerButtons)
			button.newGame();
	}
	
	public boolean isTouchReady() {
		return touchReady;
	}
}
