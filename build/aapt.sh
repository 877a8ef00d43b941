#!/bin/bash
# Resource step: aapt v1 (Debian package "aapt") links the app's res/ with the res/ of every AAR
# unpacked by maven-dependency-plugin into target/aar/<groupId>.<artifactId>/.
# Writes: target/generated-sources/r/**/R.java, target/resources.ap_ (binary resources APK),
#         target/test-classes/com/android/tools/test_config.properties (Robolectric binary mode).
set -euo pipefail
BASE=$1
T=$2
APP_PKG=hu.peltafen.onkormanyzatom
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages whose R class is committed in src/main/java (fixed ids via res/values/public.xml)
GIVEN_R_PKGS=" androidx.cardview "

# --- explode AARs (target/aar-files/{main,test}/*.aar -> target/aar{,-test}/<groupId>.<artifactId>/)
#     and put their classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test)
xzip() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }
# aapt v1 fix-ups on the exploded copies (same meaning, older syntax):
#  - <id name="x"/>  ->  <item type="id" name="x"/>   (newer AARs; aapt v1: "Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> inside a styleable -> <attr name="android:x"/>
#    (constraintlayout 2.1.x; aapt v1: 'Attribute "android:translationX" has already been defined')
fix_res() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
}
explode() { # $1 = aar-files subdir, $2 = exploded dir, $3 = classes dir
  mkdir -p "$2" "$3"
  for f in "$T/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    sum=$(cksum < "$f")
    if [ ! -f "$d/.stamp" ] || [ "$(cat "$d/.stamp")" != "$sum" ]; then
      rm -rf "$d"; xzip "$f" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        # two AARs with the same META-INF/*.kotlin_module name would hide one's top-level functions
        for km in $(unzip -Z1 "$j" 2>/dev/null | grep '\.kotlin_module$' || true); do
          [ -f "$3/$km" ] && echo "WARNING: $km from $(basename "$d") overwrites an earlier one" >&2
        done
        xzip "$j" "$3"
      done
      fix_res "$d"
      echo "$sum" > "$d/.stamp"
    fi
  done
}
explode main "$T/aar" "$T/classes"
explode test "$T/aar-test" "$T/test-classes"

RDIR=$T/generated-sources/r
rm -rf "$RDIR"; mkdir -p "$RDIR"
# Base resource dir = copy of src/main/res + generated type pins (public.xml must be in the base, not an overlay)
APPRES=$T/res-app
rm -rf "$APPRES"; mkdir -p "$APPRES"; cp -r "$BASE/src/main/res/." "$APPRES/"
S_ARGS=(-S "$APPRES")
PKGS=(com.cysanex.iconswitch)   # the first commit's IconSwitch reads its own package's R
# Library order: dependents before dependencies would be ideal; material first so that its
# overrides of appcompat values win, then the rest alphabetically.
mapfile -t DIRS < <(ls -d "$T"/aar/*/ | sed 's:/$::' | awk '{p=($0 ~ /com\.google\.android\.material\.material$/)?0:1; print p" "$0}' | sort | cut -d' ' -f2-)
for d in "${DIRS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case "$GIVEN_R_PKGS" in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
RES_DIRS=(); for ((i=1; i<${#S_ARGS[@]}; i+=2)); do RES_DIRS+=("${S_ARGS[$i]}"); done
# aapt v1 wants every @id/x reference declared before use (aapt2 does not): declare them all
grep -rhoE '@id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" --include='*.xml' | sort -u | sed -E 's#@id/(.*)#  <item type="id" name="\1"/>#' \
  | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } > "$APPRES/values/ids-referenced.xml"
python3 "$BASE/build/gen-type-pins.py" "$APPRES/values/public-types.xml" "$BASE/src/main/res/values/public.xml" "${RES_DIRS[@]}"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$RDIR" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
set +x
CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
# Robolectric 4.18.1 (DefaultManifestFactory) reads only the three keys above; android_merged_assets /
# android_merged_resources are ignored, so assets must be inside the APK (aapt -A above).
echo "aapt.sh: $(find "$RDIR" -name R.java | wc -l) R.java files, extra packages: $EXTRA"
