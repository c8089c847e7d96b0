/*
 * Routes touches on the main menu to its play button. A press marks the button down, and a release
 * over that same pressed button swaps the game to a fresh GameScreen. Both handlers convert window
 * coordinates through the menu's camera before hit-testing, and both always return true; every
 * other input event returns false.
 */
package uk.co.brirerex.helpers;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

import uk.co.brirerex.screens.GameScreen;
import uk.co.brirerex.screens.MainMenu;

public class MenuInputHandler implements InputProcessor {

	//*	class variables	*//
	private MainMenu menu;

	//*	constructor	*//
	public MenuInputHandler (MainMenu menu) {
		this.menu = menu;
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
		// unproject flips y and scales window pixels into the camera's world units, the same units
		// the button bounds use.
		Vector3 touch = menu.getCamera().unproject(new Vector3(screenX, screenY, 0));
		menu.getPlayButton().isTouchDown(touch.x, touch.y);
		return true;
	}

	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		Vector3 touch = menu.getCamera().unproject(new Vector3(screenX, screenY, 0));
		if (menu.getPlayButton().isTouchUp(touch.x, touch.y))
			menu.getGame().setScreen(new GameScreen(menu.getGame()));
		return true;
	}
}
