package com.nordenix.mvvm.main.help

import com.nordenix.data.entities.SubCategory

/**
 * Sealed, so a when over the commands can cover every case without an else branch.
 */
sealed class NavigationCommand {

    /**
     * Opens the [com.nordenix.mvvm.main.help.detail.HelpDetailActivity] for a [SubCategory] that had
     * been clicked on.
     * @param subCategory holds the selected [SubCategory] whose questions we need to view.
     */
    class HelpDetail(val subCategory: SubCategory) : NavigationCommand()
}
