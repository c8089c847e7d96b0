/*
 * Serves as the libGDX application root: on create it builds a shared SpriteBatch and
 * ShapeRenderer, loads all static assets through AssetLoader and opens MainMenu, passing itself so
 * screens can reach these public fields and the element table. Each frame is forwarded to
 * whichever screen is current. Dispose tears down that screen before freeing the renderers and
 * assets. The elements array is fixed at construction and holds a name, a correct symbol and a set
 * of alternative symbols per entry.
 */
package uk.co.brirerex;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import uk.co.brirerex.helpers.AssetLoader;
import uk.co.brirerex.helpers.Element;
import uk.co.brirerex.screens.MainMenu;

public class Game extends com.badlogic.gdx.Game {

    public SpriteBatch batch;
    public ShapeRenderer renderer;

    /**
     * Thirty-six entries in atomic-number order from Hydrogen to Krypton, with alternative lists
     * of two to six strings. An alternative can match another entry's real symbol: Silicon lists
     * Sc, Scandium's symbol, and Carbon and Chlorine both list Cr, Chromium's symbol.
     */
    public final Element[] elements = new Element[]{
            new Element("Hydrogen", "H", new String[]{"Hy", "Hi", "Hn", "Hd"}),
            new Element("Helium", "He", new String[]{"Hl", "Hu", "Hm", "Hi"}),
            new Element("Lithium", "Li", new String[]{"L", "Lm", "Lh", "Lt"}),
            new Element("Beryllium", "Be", new String[]{"Bm", "Bl", "Bu"}),
            new Element("Boron", "B", new String[]{"Bo", "Br", "Bn"}),
            new Element("Carbon", "C", new String[]{"Cr", "Cb", "Co", "Cn"}),
            new Element("Nitrogen", "N", new String[]{"Ni", "Ny", "No", "Ng", "Nn"}),
            new Element("Oxygen", "O", new String[]{"Ox", "Oy", "Og", "On"}),
            new Element("Fluorine", "F", new String[]{"Fl", "Fu", "Fr", "Fn"}),
            new Element("Neon", "Ne", new String[]{"No", "Nn"}),
            new Element("Sodium", "Na", new String[]{"So", "Sm", "Sd"}),
            new Element("Magnesium", "Mg", new String[]{"Ma", "Mm", "Ms", "Me"}),
            new Element("Aluminium", "Al", new String[]{"A", "Alu", "Am"}),
            new Element("Silicon", "Si", new String[]{"Sl", "Sil", "Sn", "Sc"}),
            new Element("Phosphorus", "P", new String[]{"Ph", "Ps", "Pp", "Pr"}),
            new Element("Sulphur", "S", new String[]{"Su", "Sl", "Sf", "Sr"}),
            new Element("Chlorine", "Cl", new String[]{"Ch", "Cr", "Ci", "Ce", "Cn"}),
            new Element("Argon", "Ar", new String[]{"A", "Ao", "An", "Go"}),
            new Element("Potassium", "K", new String[]{"Po", "Pt", "Pa", "Ps", "Pu", "Pm"}),
            new Element("Calcium", "Ca", new String[]{"Ci", "Cal", "Cc", "Cm"}),
            new Element("Scandium", "Sc", new String[]{"Sa", "Sn", "Sd", "Su", "Um"}),
            new Element("Titanium", "Ti", new String[]{"T", "Ty", "Tt", "Ta", "Tm"}),
            new Element("Vanadium", "V", new String[]{"Va", "Vn", "Vm", "Van"}),
            new Element("Chromium", "Cr", new String[]{"Ch", "Co", "Cm"}),
            new Element("Manganese", "Mn", new String[]{"M", "Ma", "Me", "My"}),
            new Element("Iron", "Fe", new String[]{"Ir", "In", "St", "Fr", "Fn"}),
            new Element("Cobalt", "Co", new String[]{"Cb", "Ct", "Bt", "Bl"}),
            new Element("Nickel", "Ni", new String[]{"Nc", "Nk", "Nck", "Nl", "Nkl"}),
            new Element("Copper", "Cu", new String[]{"Co", "Cop", "Ce", "Pi", "Pp"}),
            new Element("Zinc", "Zn", new String[]{"Z", "Zi", "Zc"}),
            new Element("Gallium", "Ga", new String[]{"G", "Gl", "Gu", "Gm", "Gll"}),
            new Element("Germanium", "Ge", new String[]{"G", "Ger", "Ds", "De", "Gm"}),
            new Element("Arsenic", "As", new String[]{"A", "Ae", "Ac", "Ai"}),
            new Element("Selenium", "Se", new String[]{"Sel", "Sl", "Sm", "Sn"}),
            new Element("Bromine", "Br", new String[]{"Bro", "Bn", "Be", "Bm"}),
            new Element("Krypton", "Kr", new String[]{"Sm", "Ky", "Kp", "Kt", "Kn"})
    };

    @Override
    public void create() {
        // These two are owned here and released in dispose, so their lifetime spans every screen.
        batch = new SpriteBatch();
        renderer = new ShapeRenderer();
        // The assets load before setScreen, so AssetLoader's static fields are already set when
        // MainMenu is constructed.
        AssetLoader.load();

        setScreen(new MainMenu(this));
    }

    @Override
    public void render() {
        // libGDX's Game.render passes the frame delta to the current screen's render, if a screen
        // is set.
        super.render();
    }

	@Override
	public void dispose() {
        // super.dispose hides the current screen first, so that screen still runs while the batch,
        // renderer and assets are alive.
        super.dispose();
		batch.dispose();
		renderer.dispose();
        AssetLoader.dispose();
	}
}
