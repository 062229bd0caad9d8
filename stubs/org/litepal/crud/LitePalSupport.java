// 替身：LitePal 的实体基类（未调用任何成员）
package org.litepal.crud;

public class LitePalSupport {
}
