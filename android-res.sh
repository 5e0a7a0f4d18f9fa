#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied into
# TARGET/aars (main: onto the class path in TARGET/classes; test: into TARGET/test-aar-classes),
# then has aapt make R.java and the resource package from src/main/res and the AARs' res/, and
# points Robolectric at that package.
set -eu
target=$1
cd "$(dirname "$0")"
res=()
for scope in main test; do
  dest=$target/classes
  [ "$scope" = test ] && dest=$target/test-aar-classes
  mkdir -p "$dest"
  for aar in $(find "$target/aars/$scope" -name '*.aar' 2>/dev/null | sort); do
    dir=$target/aar/${aar#"$target/aars/"}
    dir=${dir%.aar}
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ "$scope" = main ] && [ -d "$dir/res" ] && res+=(-S "$dir/res")
  done
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixrilix.funnyfacechanger
PROPS
