/*
 * Shop-style panel shown with 60% maximum alpha and a visible close button. After fading out, it
 * opens the failed-level panel, reporting whether the HUD chain bar has a count or state above
 * zero.
 */
package game.ui;

import app.blocks.GameScreen;

public class StatsScreen extends ShopScreen {
	public StatsScreen(GameScreen screen, boolean gameOver) {
		super(screen, gameOver);
		this.setMaxAlpha(0.6F);
		this.showCloseButton();
	}

	@Override
	protected void applyLayoutOffsets() {
		super.applyLayoutOffsets();
		this.paddingX = 0.099999994F;
		this.offsetX2 = 0.099999994F;
	}

	@Override
	public void onFadeOutComplete() {
		boolean revived = gameScreen.getGameLogic().getLevelScreen().getHud().getChainBar().getCount() > 0
				|| gameScreen.getGameLogic().getLevelScreen().getHud().getChainBar().getState() > 0;
		gameScreen.getGameLogic().showFailedPanelRestart(revived);
	}
}
