/*
 * Toggles one power-up slot in the power-up dialog. Selecting a slot first checks the controller's
 * limit of three, then the calculator's canAfford. It then sets the white-backed drawable, raises
 * selectedPowerUpCount and records cost() through the lobby database. Deselecting restores the
 * plain drawable, lowers the count and records lastCost(). Both paths refresh the coin label. The
 * used flag flips last, so every cost read sees the state from before the tap.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.powerups.PowerUpState;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.StringResources;
import com.d.game.GameDatabase;
import com.app.core.platform.Notifier;

class PowerUpClickListener implements View.OnClickListener {
	final GameBoardController controller;
	private final PowerUpState powerUp;
	private final int index;

	PowerUpClickListener(GameBoardController controller, PowerUpState powerUp,
	                     int index) {
		this.controller = controller;
		this.powerUp = powerUp;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		GameDatabase gameModel = ServiceRegistry.get(ServiceRegistry.gameLobby);
		if (!powerUp.isUsed()) {
			// The limit is checked before the price, so a tap at the limit shows the limit message
			// even when the player also lacks coins. Both rejections return before the toggle,
			// leaving the slot unused.
			if (controller.isPowerUpLimitReached()) {
				Notifier.getInstance()
				        .showShortToast(LocalizedStrings.get(StringResources.max_power_up_selected));
				return;
			}
			if (!controller.costCalculator.canAfford()) {
				Notifier.getInstance()
				        .showShortToast(LocalizedStrings.get(StringResources.need_more_coins));
				return;
			}

			// Update view
			switch (index) {
				// The slot index picks the artwork, in powerUpsForBoard order: 0 is clock freeze,
				// 1 skip, 2 cross out, 3 hint. An index outside 0 to 3 throws.
				case 0:
					powerUp.getView()
					       .setBackgroundResource(
							       DrawableIds.owlclock_powerup_in_bag_with_bg_white);
					break;
				case 1:
					powerUp.getView()
					       .setBackgroundResource(
							       DrawableIds.skip_powerup_in_bag_with_bg_white);
					break;
				case 2:
					powerUp.getView()
					       .setBackgroundResource(
							       DrawableIds.crossout_powerup_in_bag_with_bg_white);
					break;
				case 3:
					powerUp.getView()
					       .setBackgroundResource(
							       DrawableIds.hint_powerup_in_bag_with_bg_white);
					break;
				default:
					throw new UnsupportedOperationException();
			}

			controller.selectedPowerUpCount += 1;
			// The cost is recorded before the slot is marked used, so the calculator sees the
			// selection as it was before this tap.
			gameModel.recordAsset(controller.costCalculator.cost());
			controller.showCoinBalance(controller.coinBalanceView);
		} else {
			// Update view
			switch (index) {
				case 0:
					powerUp.getView()
					       .setBackgroundResource(DrawableIds.owlclock_powerup_in_bag_with_bg);
					break;
				case 1:
					powerUp.getView()
					       .setBackgroundResource(DrawableIds.skip_powerup_in_bag_with_bg);
					break;
				case 2:
					powerUp.getView()
					       .setBackgroundResource(DrawableIds.crossout_powerup_in_bag_with_bg);
					break;
				case 3:
					powerUp.getView()
					       .setBackgroundResource(DrawableIds.hint_powerup_in_bag_with_bg);
					break;
				default:
					throw new UnsupportedOperationException();
			}

			// Deselecting adds back lastCost() rather than cost(). It is also computed
			// before the toggle, while this power-up still reads as used.
			controller.selectedPowerUpCount -= 1;
			gameModel.recordScore(controller.costCalculator.lastCost());
			controller.showCoinBalance(controller.coinBalanceView);
		}

		// Runs only after a selection or deselection went through. Rejected taps returned earlier,
		// so the flag, the count and the recorded coins stay in step.
		powerUp.toggleUsed();
	}
}
