// Stand-in for XPage's CoreAnim (library not served): how a page comes in.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none,
    slide
}
