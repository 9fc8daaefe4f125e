package com.lorrorex.zixun.mvc;

/**
 * @ClassName: BasePresenter
 */
public abstract class BasePresenter {
}
