package com.tf.common.control.laf;

import javax.swing.JButton;

/**
 * Hands out the arrow buttons of a spinner delegate.
 */
public interface IArrowButtonFactory {

    /**
     * TFAquaSpinnerUI returns null here, so callers must allow for it.
     */
    JButton createTFArrowButton();

    JButton createTFNextButton();

    JButton createTFPreviousButton();
}
