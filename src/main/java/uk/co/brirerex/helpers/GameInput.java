/*
 * Turns touches into actions on a GameScreen according to its state. While READY or PLAYING,
 * answers count on press: a correct answer button advances to the next element and starts the
 * round if it has not started yet, and a wrong one ends it. In the end states, the replay and menu
 * buttons respond only once isTouchReady holds, registering the press on touchDown and acting on
 * touchUp.
 */
package uk.co.brirerex.helpers;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import uk.co.brirerex.screens.GameScreen;
import uk.co.brirerex.screens.MainMenu;
import uk.co.brirerex.ui.AnswerButton;

public class GameInput implements InputProcessor {

	//*	class variables	*//
	private GameScreen gameScreen;

	//*	constructor	*//
	public GameInput (GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	//*	dummy functions	*//
	@Override
	public boolean keyDown (int keycode) {return false;}

	@Override
	public boolean keyUp (int keycode) {return false;}

	@Override
	public boolean keyTyped (char character) {return false;}

	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {return false;}

	@Override
	public boolean mouseMoved (int screenX, int screenY) {return false;}

	@Override
	public boolean scrolled (float amountX, float amountY) {return false;}

	//*	input functions	*//
	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button) {
        OrthographicCamera camera = gameScreen.getCamera();
		Vector3 touch = new Vector3();
		// unproject turns window pixels, whose y grows downward, into the camera's world
		// coordinates, which the button hit tests compare against.
		camera.unproject(touch.set(screenX, screenY, 0));
		
		if (gameScreen.getGameState() == GameScreen.GameState.PLAYING || gameScreen.getGameState() == GameScreen.GameState.READY) {
			for (AnswerButton answerButton : gameScreen.getAnswerButtons()) {
				if (answerButton.isTouchDown(touch.x, touch.y)) {
					if (answerButton.isCorrect()) {
                        // nextElement runs before the READY check, so the first correct tap both
                        // advances and starts the game.
                        gameScreen.nextElement();
                        if (gameScreen.getGameState() == GameScreen.GameState.READY)
                            gameScreen.start();
					}
					else {
						gameScreen.end();
					}
				}
			}
        } else if (gameScreen.getGameState() == GameScreen.GameState.GAMEOVER || gameScreen.getGameState() == GameScreen.GameState.TIMEOUT || gameScreen.getGameState() == GameScreen.GameState.HIGHSCORE) {
            if (gameScreen.isTouchReady()) {
                // The return values are discarded here, because only the matching touchUp decides
                // whether either button acts.
                gameScreen.getReplayButton().isTouchDown(touch.x, touch.y);
                gameScreen.getMenuButton().isTouchDown(touch.x, touch.y);
            }
		}
		
		// Returning true marks every touch as handled, whatever the state.
		return true;
	}

	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
        OrthographicCamera camera = gameScreen.getCamera();
		Vector3 touch = new Vector3();
		camera.unproject(touch.set(screenX, screenY, 0));

		if (gameScreen.getGameState() == GameScreen.GameState.PLAYING || gameScreen.getGameState() == GameScreen.GameState.READY) {
            // Answer buttons are only released here, because their action already ran on
            // touchDown.
            for (AnswerButton answerButton : gameScreen.getAnswerButtons())
                answerButton.isTouchUp(touch.x, touch.y);
        } else if (gameScreen.getGameState() == GameScreen.GameState.GAMEOVER || gameScreen.getGameState() == GameScreen.GameState.TIMEOUT || gameScreen.getGameState() == GameScreen.GameState.HIGHSCORE) {
            if (gameScreen.isTouchReady()) {
                if (gameScreen.getReplayButton().isTouchUp(touch.x, touch.y)) {
                    gameScreen.reset();
                }
                // A fresh MainMenu is built around the same Game, so the shared renderers and
                // assets carry over.
                if (gameScreen.getMenuButton().isTouchUp(touch.x, touch.y))
                    gameScreen.getGame().setScreen(new MainMenu(gameScreen.getGame()));
            }

        }
		
		return true;
	}
}
