#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in phase
# generate-sources, after maven-dependency-plugin copied the AAR files into
# target/aar/main (compile+runtime scope) and target/aar/test (test scope only).
#   1. stage src/main/java minus build-excludes.txt, and the library stand-ins of stubs/android,
#      into target/generated-sources/android (the pom's <sourceDirectory>, read by kotlinc and javac);
#   2. unzip every AAR; put its classes.jar (+ libs/*.jar) on the class path by unzipping
#      it into target/classes (main AARs) or target/test-classes (test-only AARs);
#   3. make the AARs' resources (written for aapt2) acceptable to aapt1;
#   4. Debian's aapt (v1): src/main/res + every AAR's res -> R.java for the app, for every
#      library package and for extra-r-packages.txt (into the staged source root), and the
#      binary resource package target/android/resources.ap_ that Robolectric loads;
#   5. write com/android/tools/test_config.properties for Robolectric.
# Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail
shopt -s nullglob globstar
cd "$(dirname "$0")/.."
BASE=$PWD
T=$BASE/target
SRC=$T/generated-sources/android
OUT=$T/android
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt1 can't read android-all
MANIFEST=$BASE/src/main/AndroidManifest.xml
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# 1. sources minus build-excludes.txt: one path or glob (** too) per line, relative to src/main/java
rm -rf "$SRC" && mkdir -p "$SRC"
cp -a src/main/java/. "$SRC/"
if [[ -f build-excludes.txt ]]; then
  (cd "$SRC" && while IFS= read -r line || [[ -n $line ]]; do
    line=${line%%#*}; line=${line//[[:space:]]/}
    [[ -z $line ]] || for f in $line; do rm -rf -- "$f"; done
  done) < build-excludes.txt
fi
cp -a stubs/android/. "$SRC/"

# 2. AARs: unzip each next to itself; classes.jar and libs/*.jar go into the class directories
for aar in "$T"/aar/*/*.aar; do rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"; done
mkdir -p "$T/classes" "$T/test-classes"
for jar in "$T"/aar/main/*/classes.jar "$T"/aar/main/*/libs/*.jar; do unzip -qo "$jar" -d "$T/classes"; done
for jar in "$T"/aar/test/*/classes.jar "$T"/aar/test/*/libs/*.jar; do unzip -qo "$jar" -d "$T/test-classes"; done

# 3. aapt1 fix-ups of the AARs' own res (copies in target/, never src/):
#  - drop res dirs for API 30+ (-v30 ...): they name framework resources the API 29 framework-res lacks;
#  - <id name="x"/> -> <item type="id" name="x"/>;  "@id/x" -> "@+id/x" (aapt2 allows forward refs);
#  - <dimen>30%</dimen> -> fraction item;  no format= on a framework attr (android:...) in a styleable;
#  - a framework attr unknown to framework-res (android:lStar, API 31) becomes the app attr android_X
#    in styleables, so R.styleable.*_android_X still exists for the library's code; items and XML
#    attributes that set it are dropped;
#  - <macro name="m">v</macro> (aapt2 only; material >= 1.8): every @macro/m is replaced by v.
lib_res=("$T"/aar/main/*/res)
if (( ${#lib_res[@]} )); then
  rm -rf "$T"/aar/main/*/res/*-v3[0-9] "$T"/aar/main/*/res/*-v[4-9][0-9]
  fixes=(-e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
         -e 's#"@id/\([A-Za-z0-9_]*\)"#"@+id/\1"#g'
         -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
         -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
         -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g')
  known=" $(aapt dump resources "$FRAMEWORK_RES" | sed -n 's#.* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | tr '\n' ' ') "
  for a in $(find "${lib_res[@]}" -name '*.xml' -exec grep -ohE 'name="android:[A-Za-z0-9_]+"| android:[A-Za-z0-9_]+="' {} + | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u); do
    if [[ $known != *" $a "* ]]; then
      echo "aapt1 fix-up: android:$a is unknown to $FRAMEWORK_RES"
      fixes+=(-e "s#<attr name=\"android:$a\"#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"#g"
              -e "s#<item name=\"android:$a\">[^<]*</item>##g" -e "s# android:$a=\"[^\"]*\"##g")
    fi
  done
  find "${lib_res[@]}" -name '*.xml' -exec sed -i "${fixes[@]}" {} +
  find "${lib_res[@]}" -path '*/values*/*.xml' -exec sed -n 's#.*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\b|\2|g#p' {} + > "$T/aar/macros.sed"
  if [[ -s $T/aar/macros.sed ]]; then
    echo '/<macro name=.*<\/macro>/d' >> "$T/aar/macros.sed"
    for pass in 1 2; do find "${lib_res[@]}" -name '*.xml' -exec sed -i -f "$T/aar/macros.sed" {} +; done
  fi
fi

# 4. aapt: app res first (it wins), then each AAR's res as an overlay. R.java for every library whose
#    R.txt is not empty (its classes read their own R class at run time) and for extra-r-packages.txt
res_args=(-S "$BASE/src/main/res")
packages=()
for lib in "$T"/aar/main/*/; do
  [[ -d $lib/res ]] && res_args+=(-S "$lib/res")
  [[ -s $lib/R.txt ]] && packages+=("$(package_of "$lib/AndroidManifest.xml")")
done
[[ -f extra-r-packages.txt ]] && packages+=($(sed 's/#.*//' extra-r-packages.txt))
rm -rf "$OUT" && mkdir -p "$OUT/assets"
for a in "$BASE/src/main/assets" "$T"/aar/main/*/assets; do [[ -d $a ]] && cp -a "$a/." "$OUT/assets/"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" \
  -A "$OUT/assets" -J "$SRC" ${extra:+--extra-packages "$extra"} -F "$OUT/resources.ap_"

# 5. Robolectric's build-system settings (read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(package_of "$MANIFEST")
EOF
