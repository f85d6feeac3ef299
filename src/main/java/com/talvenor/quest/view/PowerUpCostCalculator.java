/*
 * Prices power-up purchases by how many listed power-ups are already used, on tiers of 10, 15 and
 * 20 credits. It checks the wallet against the next price and refunds the whole spent sum.
 * setPowerUps must be called before any pricing method, since each one iterates the list.
 */
package com.talvenor.quest.view;

import android.app.Dialog;

import com.talvenor.quest.powerups.PowerUpState;
import com.d.game.GameDatabase;

import java.util.List;

public final class PowerUpCostCalculator {
  private final GameDatabase wallet;
  private List<PowerUpState> powerUps;

  public PowerUpCostCalculator(GameDatabase wallet) {
    this.wallet = wallet;
  }

  public void refundPowerUps(Dialog dialog) {
    int refundCredits = totalCost();
    wallet.recordScore(refundCredits);
    dialog.cancel();
  }

  public void setPowerUps(List<PowerUpState> powerUps) {
    this.powerUps = powerUps;
  }

  public boolean canAfford() {
    int walletCount = (int) wallet.getStatsCount();
    int cost = cost();
    return walletCount >= cost;
  }

  public int cost() {
    int count = 0;
    for (PowerUpState powerUp : powerUps) {
      if (powerUp.isUsed()) {
        ++count;
      }
    }
    switch (count) {
      case 0:
        return 10;
      case 1:
        return 15;
      case 2:
        return 20;
    }
    throw new AssertionError();
  }

  /**
   * Price of the most recent purchase: two used power-ups give 15, and none gives 0.
   */
  public int lastCost() {
    int count = 0;
    for (PowerUpState powerUp : powerUps) {
      if (powerUp.isUsed()) {
        ++count;
      }
    }
    switch (count) {
      case 0:
        return 0;
      case 1:
        return 10;
      case 2:
        return 15;
      case 3:
        return 20;
    }
    throw new AssertionError();
  }

  private int tierCost(int index) {
    switch (index) {
      case 0:
        return 10;
      case 1:
        return 15;
      case 2:
        return 20;
    }
    throw new AssertionError();
  }

  /**
   * i starts at -1, so with two used power-ups it ends at 1. The loop then adds tierCost(1) +
   * tierCost(0) = 15 + 10 = 25.
   */
  private int totalCost() {
    int i = -1;
    for (PowerUpState powerUp : powerUps) {
      if (powerUp.isUsed()) {
        ++i;
      }
    }
    int sum = 0;
    for (; i >=0; --i) {
      sum += tierCost(i);
    }
    return sum;
  }
}
