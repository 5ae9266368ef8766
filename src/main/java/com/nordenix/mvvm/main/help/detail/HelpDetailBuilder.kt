package com.nordenix.mvvm.main.help.detail

/**
 * Declares the binding for HelpDetailActivity; the internal abstract method has no body here.
 */
abstract class HelpDetailBuilder {

    internal abstract fun bindHelpDetailActivity(): HelpDetailActivity
}
