/*
 * Final fields set once and read directly by package code, with no getters or checks.
 */
package com.talvenor.quest.popup;

/** One row of an OptionList: its label, icon and description string id. */
class OptionEntry {
  final String label;
  final int iconId;
  final int description;

  OptionEntry(String label, int iconId, int description) {
    this.label = label;
    this.iconId = iconId;
    this.description = description;
  }
}
