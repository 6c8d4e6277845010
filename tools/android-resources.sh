#!/usr/bin/env bash
# Compiles the app's and the libraries' Android resources with Debian's aapt (aapt1) and writes
# the R classes: one per library package (AAR classes.jar files carry none). The checked-in
# live.pageless.mobile.R and coil.base.R stay the ones compiled: aapt's copies are dropped, and
# res/values/public.xml keeps their ids.
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar-files/<groupId>.<artifactId>.aar; unpacks each to target/aars/.
# In:  AAPT, FRAMEWORK_RES, APP_PACKAGE, BASEDIR, TARGET (environment).
# Out: $TARGET/generated-sources/r/**/R.java, $TARGET/app.ap_ (resources + manifest, read by
#      Robolectric through src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${APP_PACKAGE:?}" "${BASEDIR:?}" "${TARGET:?}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

LIBRES="$TARGET/aar-res"            # filtered copies of the libraries' res/ folders
GEN="$TARGET/generated-sources/r"
rm -rf "$LIBRES" "$GEN" "$TARGET/aars"
mkdir -p "$LIBRES" "$GEN"

shopt -s nullglob
for aar in "$TARGET"/aar-files/*.aar; do
  dir="$TARGET/aars/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
done

res_args=(-S "$BASEDIR/src/main/res")
packages=()
for dir in "$TARGET"/aars/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    name=$(basename "$dir")
    cp -r "$dir/res" "$LIBRES/$name"
    res_args+=(-S "$LIBRES/$name")
  fi
done

# framework-res.apk is API 29: android:lStar (API 31, androidx.core) becomes a private attribute
# of the same styleable field name, and lStar values in library XML are dropped.
grep -rlZ 'android:lStar' "$LIBRES" | xargs -0 -r sed -i \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#[[:space:]]android:lStar="[^"]*"##g'

# aapt2 shorthand that aapt1 rejects ("Found tag id where item is expected")
grep -rlZ '<id name=' "$LIBRES" | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="\([^"]*\)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/app.ap_"

rm -f "$GEN/${APP_PACKAGE//.//}/R.java" "$GEN/coil/base/R.java"
echo "aapt: $(( ${#res_args[@]} / 2 )) res folders, R classes for $(printf '%s\n' "${packages[@]}" | sort -u | wc -l) library packages"
