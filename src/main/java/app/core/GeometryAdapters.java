/*
 * Resolvers that read android.graphics Point and Rect values from a JsonTokenReader. The point
 * adapter accepts only an object with integer "x" and "y" keys. The rect adapter accepts either an
 * array of integers in left, top, right, bottom order or an object with those keys. Unknown keys
 * and extra array elements are skipped, and object keys that are missing stay 0.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;

public final class GeometryAdapters {

    public static final Resolver POINT_ADAPTER;
    public static final RectAdapter RECT_ADAPTER;

    static {
        POINT_ADAPTER = new Resolver() {

            @Override
            public Object resolve(TokenReader reader) {
                Point p = new Point();

                JsonTokenReader jr = (JsonTokenReader) reader;
                // 3 opens an object, 4 closes it
                jr.expect(3);
                // Keys may come in any order, and a missing key leaves that coordinate at 0.
                while (jr.hasNext()) {
                    String n = jr.nextName();
                    if ("x".equals(n)) {
                        p.x = jr.nextInt();
                    } else if ("y".equals(n)) {
                        p.y = jr.nextInt();
                    } else {
                        jr.skipValue();
                    }
                }
                jr.expect(4);

                return p;
            }
        };
        RECT_ADAPTER = new RectAdapter();
    }

    public static final class RectAdapter implements Resolver {

        public RectAdapter() {
        }

        @Override
        public Object resolve(TokenReader reader) {
            Rect rect = new Rect();
            JsonTokenReader jr = (JsonTokenReader) reader;

            // Peeking first lets one adapter accept both shapes without consuming a token. Kind 0
            // leads to the array-opening expect and kind 2 to the object-opening one.
            switch (TokenType.kindOf(jr.peek())) {
                case 0:
                    // 1 opens an array, 2 closes it
                    jr.expect(1);
                    // In the positional form, [1, 2, 30, 40] gives left 1, top 2, right 30 and
                    // bottom 40.
                    rect.left = jr.nextInt();
                    rect.top = jr.nextInt();
                    rect.right = jr.nextInt();
                    rect.bottom = jr.nextInt();

                    // Elements after the fourth are skipped so that the closing token can be
                    // consumed.
                    while (jr.hasNext()) {
                        jr.skipValue();
                    }

                    jr.expect(2);
                    break;

                case 2:
                    jr.expect(3);
                    while (jr.hasNext()) {
                        String n = jr.nextName();
                        if ("left".equals(n)) {
                            rect.left = jr.nextInt();
                        } else if ("top".equals(n)) {
                            rect.top = jr.nextInt();
                        } else if ("right".equals(n)) {
                            rect.right = jr.nextInt();
                        } else if ("bottom".equals(n)) {
                            rect.bottom = jr.nextInt();
                        } else {
                            jr.skipValue();
                        }
                    }
                    jr.expect(4);
                    break;

                default:
                    // Any other token kind is rejected, and its name is put in the message.
                    throw new IllegalStateException("Unexpected token: ".concat(TokenNames.nameOf(jr.peek())));
            }

            return rect;
        }
    }
}
