// Stand-in for AutoSize (not served): marks a screen that is not density-adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
