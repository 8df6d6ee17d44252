/*
 * Second-screen page with no views of its own that reports its type as PT_K12.
 */
package com.talvatia.pay.saas.presentation;

/**
 * 默认展示页
 */
public class DefaultPresentation extends BasePresentation{
    @Override
    public PresentationType getPresentationType() {
        return PresentationType.PT_K12;
    }

    @Override
    void initViews() {

    }
}
