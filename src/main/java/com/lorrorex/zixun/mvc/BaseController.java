package com.lorrorex.zixun.mvc;

/**
 * @ClassName: BaseController
 */
public abstract class BaseController {
}
