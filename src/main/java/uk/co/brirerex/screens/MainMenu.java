/*
 * Shows the title screen: a centred "elements" label and a play button over a dark red background,
 * with a one-second fade in from black drawn on top. Input goes to a MenuInputHandler given this
 * screen, which reaches the button, camera and game through the public getters.
 */
package uk.co.brirerex.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import uk.co.brirerex.Game;
import uk.co.brirerex.helpers.AssetLoader;
import uk.co.brirerex.helpers.MenuInputHandler;
import uk.co.brirerex.tweenaccessors.Value;
import uk.co.brirerex.tweenaccessors.ValueAccessor;
import uk.co.brirerex.ui.SimpleButton;

public class MainMenu implements Screen {
	private TweenManager manager;

	private Value alpha = new Value();
	private Game game;
	private OrthographicCamera camera;
	private SimpleButton playButton;
	private Color transitionColor;

	public MainMenu(Game game) {
		this.game = game;

		// Initialize Orthographic Camera
		camera = new OrthographicCamera();
		// Button and label positions assume this 480 x 800 view.
		camera.setToOrtho(false, 480, 800);
		
		playButton = new SimpleButton(165f, 275f, 150f, 150f, AssetLoader.playButtonUp, AssetLoader.playButtonDown);
		
		// Registering here replaces whatever input processor the previous screen had set.
		Gdx.input.setInputProcessor(new MenuInputHandler(this));
		
		transitionColor = new Color();
		
		prepareTransition(0, 0, 0, 1f);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(115 / 255f, 13 / 255f, 13 / 255f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		game.batch.setProjectionMatrix(camera.combined);
		game.renderer.setProjectionMatrix(camera.combined);

		game.batch.begin();

		drawLogo();
		playButton.draw(game.batch);

		game.batch.end();

		// Drawn after the batch ends so the overlay covers the logo and button.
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

	private void drawLogo() {
		GlyphLayout bounds = new GlyphLayout(AssetLoader.font, "elements");
		// The font keeps its own colour, so the label uses whatever colour AssetLoader.font was
		// last given; this batch tint affects the button drawn next.
		game.batch.setColor(1f, 1f, 1f, 1f);
		AssetLoader.font.draw(game.batch, "elements", (480 - bounds.width) / 2, 500);
	}
	
	public OrthographicCamera getCamera() {
		return camera;
	}
	
	public SimpleButton getPlayButton() {return playButton;}
	
	/**
	 * Converts 0–255 components to 0–1, resets alpha to 1 and eases it to 0 over duration on a new
	 * manager.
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
		// Once alpha reaches 0 the overlay is no longer drawn and the manager is no longer
		// updated.
		if (alpha.getValue() > 0) {
			manager.update(delta);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			game.renderer.begin(ShapeType.Filled);
			game.renderer.setColor(transitionColor.r, transitionColor.g,
					transitionColor.b, alpha.getValue());
			// Larger than the 480 x 800 view, so it covers the whole screen.
			game.renderer.rect(0, 0, 720, 1280);
			game.renderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}
	
	public Game getGame () { return game; }
}
